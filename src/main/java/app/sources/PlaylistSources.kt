package app.sources

import app.playback.MediaItem
import app.playlist.PlaylistConfig

/** The sources of the playlist, in playlist order. */
fun PlaylistConfig.playlistSources(): List<MediaItem> = sources.map { it as MediaItem }
