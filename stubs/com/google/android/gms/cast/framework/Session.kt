// Stands in for Google Cast's Session, CastSession and SessionManagerListener: a connection to a receiver.
package com.google.android.gms.cast.framework

import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.framework.media.RemoteMediaClient

abstract class Session {
    open val isConnected: Boolean get() = false
    open val isConnecting: Boolean get() = false
    open val isSuspended: Boolean get() = false
    open val isDisconnected: Boolean get() = !isConnected && !isConnecting
}

/** A session with a cast receiver; none is ever made here, as no receiver is around. */
class CastSession(val remoteMediaClient: RemoteMediaClient?) : Session() {
    private val listeners = ArrayList<Cast.Listener>()
    var volume: Double = 1.0
    var isMute: Boolean = false

    fun addCastListener(listener: Cast.Listener) {
        listeners.add(listener)
    }

    fun removeCastListener(listener: Cast.Listener) {
        listeners.remove(listener)
    }
}

interface SessionManagerListener<T : Session> {
    fun onSessionStarting(session: T)
    fun onSessionStarted(session: T, sessionId: String)
    fun onSessionStartFailed(session: T, error: Int)
    fun onSessionEnding(session: T)
    fun onSessionEnded(session: T, error: Int)
    fun onSessionResuming(session: T, sessionId: String)
    fun onSessionResumed(session: T, wasSuspended: Boolean)
    fun onSessionResumeFailed(session: T, error: Int)
    fun onSessionSuspended(session: T, reason: Int)
}

/** Keeps the session listeners; with no receiver around it has no current session. */
class SessionManager {
    private val listeners = ArrayList<Pair<SessionManagerListener<*>, Class<*>>>()
    val currentCastSession: CastSession? get() = null
    val currentSession: Session? get() = currentCastSession

    fun <T : Session> addSessionManagerListener(listener: SessionManagerListener<T>, sessionClass: Class<T>) {
        listeners.add(listener to sessionClass)
    }

    fun <T : Session> removeSessionManagerListener(listener: SessionManagerListener<T>, sessionClass: Class<T>) {
        listeners.remove(listener to sessionClass)
    }
}
