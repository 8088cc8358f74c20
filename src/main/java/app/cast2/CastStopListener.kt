/*
 * On each CastStopped player event, asks the source-change controller to sync the playback
 * position of currentSource, if it is set. CurrentItemTracker assigns currentSource. The
 * subscription lasts from construction until dispose.
 */
package app.cast2

import app.lifecycle.Disposable
import app.playback.MediaItem
import app.playback.control.SourceChangeController
import subscription2.EventEmitter
import com.bitmovin.player.api.event.PlayerEvent

class CastStopListener(
    private val eventEmitter: EventEmitter,
    private val playlistTransitioningService: SourceChangeController
) :
    Disposable {

    var currentSource: MediaItem? = null

    private fun onCastStopped(event: PlayerEvent.CastStopped) {
        currentSource?.let {
            playlistTransitioningService.syncPlaybackPosition(it)
        }
    }


    init {
        eventEmitter.subscribe<PlayerEvent.CastStopped>(::onCastStopped)
    }

    override fun dispose() {
        eventEmitter.unsubscribe(::onCastStopped)
    }
}
