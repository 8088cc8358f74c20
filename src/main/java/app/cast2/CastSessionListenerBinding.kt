/*
 * Registers a CastSession listener with the session manager and then replays the state of any
 * session that already exists. This lets a session that was connecting or connected before
 * registration still reach the listener. Dispose removes the listener.
 */
package app.cast2

import app.cast.CastSessionListener
import app.lifecycle.Disposable
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession

class CastSessionListenerBinding(
    private val castContext: CastContext,
    private val sessionListener: CastSessionListener
) : Disposable {

    init {
        castContext.sessionManager.addSessionManagerListener(
            sessionListener,
            CastSession::class.java
        )

        val lastSession = castContext.sessionManager.currentCastSession

        // A session that is neither connecting nor connected is not replayed.
        if (lastSession != null) {
            if (lastSession.isConnecting) {
                sessionListener.handleConnectingSession(lastSession)
            } else if (lastSession.isConnected) {
                sessionListener.handleConnectedSession(lastSession, "")
            }
        }
    }

    override fun dispose() {
        castContext.sessionManager.removeSessionManagerListener(
            sessionListener,
            CastSession::class.java
        )
    }
}
