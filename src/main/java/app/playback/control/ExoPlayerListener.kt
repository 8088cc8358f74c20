package app.playback.control

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import app.player2.TimelineUtils

/**
 * Tells the controller each time the media player moves to another source's item: the id of the
 * source it left (null the first time) and the id of the source it plays now.
 */
internal class ExoPlayerListener(private val owner: SourceChangeController) : Player.Listener {
    private var currentSourceId: String? = null

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        val newSourceId = mediaItem?.let(TimelineUtils::getSourceId)
        if (newSourceId == currentSourceId) return
        val previousSourceId = currentSourceId
        currentSourceId = newSourceId
        owner.updateCurrentSource(previousSourceId, newSourceId)
    }
}
