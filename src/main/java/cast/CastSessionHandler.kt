/*
 * Keeps the store's Cast connection state in step with the session manager. At construction a
 * child scope starts an observer coroutine, and dispose cancels that scope. observeSession
 * registers its listener, reports a session that is already running, and then waits until it is
 * cancelled, unregistering on the way out.
 */
package cast

import app.lifecycle.Disposable
import app.playback.ActiveSourceResolver
import app.store.PlayerStateStore
import app.store.SetConnectionState
import audio.CastSessionObserver
import castsession.CastConnectionState
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import coroutines.ScopeProvider
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import util.childScope

/**
 * The player's side of the Cast sessions: while it lives, each session change sets the store's
 * connection state (Connecting, Connected, Disconnecting, Disconnected).
 */
class CastSessionHandler(
    private val castContext: CastContext,
    private val sourceProvider: ActiveSourceResolver,
    private val store: PlayerStateStore,
    coroutineScope: ScopeProvider,
) : Disposable {

    /**
     * Inside apply, "this" is the new scope, so the handler is passed explicitly as
     * this@CastSessionHandler. The observer starts as soon as the object is constructed.
     */
    private val coroutineScope = coroutineScope.childScope("CastSessionHandler").apply {
        launch { CastSessionObserver(this@CastSessionHandler).run() }
    }

    /**
     * Listens to the session manager until cancelled; a session already connecting or connected
     * when it starts is reported at once.
     */
    suspend fun observeSession() {
        // A fresh listener is created for each call, so the finally block removes exactly the
        // listener this call added.
        val listener = SessionStateListener(store)
        val sessionManager = castContext.sessionManager
        sessionManager.addSessionManagerListener(listener, CastSession::class.java)
        // The current session is read after the listener is registered. A change that happens
        // after this read is still caught by the listener.
        val current = sessionManager.currentCastSession
        if (current != null) {
            // Connecting is checked first. A session that is neither connecting nor connected
            // dispatches nothing and leaves the store's state as it was.
            if (current.isConnecting) {
                store.dispatch(SetConnectionState(CastConnectionState.Connecting))
            } else if (current.isConnected) {
                store.dispatch(SetConnectionState(CastConnectionState.Connected))
            }
        }
        // awaitCancellation never returns normally, so the finally block runs only when the
        // coroutine is cancelled, for example through dispose.
        try {
            awaitCancellation()
        } finally {
            sessionManager.removeSessionManagerListener(listener, CastSession::class.java)
        }
    }

    /**
     * Cancelling the child scope ends the observer coroutine, which triggers observeSession's
     * finally block and removes the listener.
     */
    override fun dispose() {
        coroutineScope.cancel()
    }
}

/** Turns the session manager's callbacks into the store's connection state. */
private class SessionStateListener(private val store: PlayerStateStore) : SessionManagerListener<CastSession> {
    /**
     * Every callback below goes through this one dispatch of SetConnectionState.
     */
    private fun set(state: CastConnectionState) = store.dispatch(SetConnectionState(state))

    override fun onSessionStarting(session: CastSession) = set(CastConnectionState.Connecting)
    override fun onSessionStarted(session: CastSession, sessionId: String) = set(CastConnectionState.Connected)
    override fun onSessionStartFailed(session: CastSession, error: Int) = set(CastConnectionState.Disconnected)
    override fun onSessionEnding(session: CastSession) = set(CastConnectionState.Disconnecting)
    override fun onSessionEnded(session: CastSession, error: Int) = set(CastConnectionState.Disconnected)
    override fun onSessionResuming(session: CastSession, sessionId: String) = set(CastConnectionState.Connecting)
    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) = set(CastConnectionState.Connected)
    override fun onSessionResumeFailed(session: CastSession, error: Int) = set(CastConnectionState.Disconnected)
    /**
     * A suspended session counts as Disconnected, and onSessionResumed later reports Connected
     * again. Start and resume failures also map to Disconnected.
     */
    override fun onSessionSuspended(session: CastSession, reason: Int) = set(CastConnectionState.Disconnected)
}
