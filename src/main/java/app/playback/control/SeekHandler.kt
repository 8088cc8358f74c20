package app.playback.control

import app.playback.MediaItem

/** Seeks within a source of the playlist to a position in seconds. */
interface SeekHandler {
    fun seek(mediaItem: MediaItem, position: Double)
}
