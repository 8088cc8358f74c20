package events

import app.playback.MediaItem

/** The player moved on to [source]. */
class SourceChangedEvent(val source: MediaItem)
