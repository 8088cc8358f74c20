package app.cast2

import android.os.Handler
import app.player.control.PlayerControls
import subscription2.EventEmitter
import com.bitmovin.player.api.event.PlayerEvent

class CastStateCallbacks(private val mainHandler: Handler, eventEmitter: EventEmitter<PlayerEvent>) :
    PlayerControls {
    /**
     * Both commands run later on the handler's thread, not on the caller's.
     */
    override fun reset() { mainHandler.post(::postReset) }

    override fun pause() {
        mainHandler.post(::postPause)
    }

    /**
     * Every state other than 1 counts as playing; only 4 counts as ready.
     */
    override fun isPlaying() = PlaybackStateHolder.current().state != 1

    override fun isReady() = PlaybackStateHolder.current().state == 4

}
