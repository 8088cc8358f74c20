package app.bitmovin.events

import app.playback.MediaItem

/** The source joined the player's sources at [index]. */
data class SourceAddedEvent(val source: MediaItem, val index: Int)

/** The source left the player's sources; [index] is where it stood. */
data class SourceRemovedFromRegistryEvent(val source: MediaItem, val index: Int)
