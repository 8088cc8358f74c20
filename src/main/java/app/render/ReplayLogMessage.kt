package app.render

import android.view.WindowManager
import callback.Callback2
import com.amplitude.android.sessionreplay.SessionReplay

/**
 * Deferred actions and log messages for a session replay.
 * Kind 0 captures a snapshot, kind 1 returns the window manager, and the other kinds
 * report why a session is opted out of recording.
 */
class ReplayLogMessage(
    private val replay: SessionReplay,
    private val kind: Int,
) : Callback2 {
    override fun invoke(): Any =
        when (kind) {
            // Returns Unit, not a String, so it must not go to DelegatingLogger's lazy methods,
            // which cast the result to String.
            0 -> {
                this.replay.captureSnapshot()
                Unit
            }
            // "window" is the window service name; the cast throws if the service is not a
            // WindowManager.
            1 -> (this.replay.context.getSystemService("window") as WindowManager)
            2 -> "Opting session(${this.replay.sessionId}) out of recording due to recording being stopped"
            3 -> "Opting session(${this.replay.sessionId}) out of recording due to low memory"
            4 -> "Opting session(${this.replay.sessionId}) out of recording due to captureEnabled config."
            5 -> "Opting session(${this.replay.sessionId}) out of recording due to optOut config."
            else -> "Opting session ${this.replay.sessionId} out of recording due to sample rate."
        }
}
