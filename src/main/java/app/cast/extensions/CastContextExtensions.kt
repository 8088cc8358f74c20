package app.cast.extensions

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/** The media client of the cast session in progress, if a session runs. */
fun CastContext.currentRemoteMediaClient(): RemoteMediaClient? = sessionManager.currentCastSession?.remoteMediaClient

/** The cast session in progress, if a session runs. */
fun CastContext.currentSession(): CastSession? = sessionManager.currentCastSession
