package app.playback.control

import app.playback.MediaItem
import subscription2.EventEmitter
import warnings.reportUnsupported

/** Seek handler that reports every seek call as unsupported. */
internal class UnsupportedSeekHandler(
    private val eventEmitter: EventEmitter,
) : SeekHandler {
    override fun seek(mediaItem: MediaItem, position: Double) {
        // Both arguments are ignored; each call only reports "seek" as unsupported.
        reportUnsupported(eventEmitter, "seek")
    }
}
