package app.cast2

import android.os.Handler
import app.player.control.PlayerControls
import subscription2.EventEmitter
import app.cast.extensions.currentRemoteMediaClient
import app.state.StateMonitor
import com.google.android.gms.cast.framework.CastContext

class CastStateCallbacks(private val mainHandler: Handler, eventEmitter: EventEmitter) :
    PlayerControls {
    /**
     * Both commands run later on the handler's thread, not on the caller's.
     */
    override fun reset() { mainHandler.post(::postReset) }

    override fun pause() {
        mainHandler.post(::postPause)
    }

    /**
     * Only state 4 counts as playing or as ready.
     */
    override fun isPlaying() = StateMonitor.current().castState == 4

    override fun isReady() = StateMonitor.current().castState == 4

    /** The receiver plays the session's media once it is ready. */
    fun isCasting() = isReady()

    /** Stops the receiver's media, if a cast session runs. */
    private fun postReset() {
        CastContext.getSharedInstance()?.currentRemoteMediaClient()?.stop()
    }

    /** Pauses the receiver's media, if a cast session runs. */
    private fun postPause() {
        CastContext.getSharedInstance()?.currentRemoteMediaClient()?.pause()
    }

}
