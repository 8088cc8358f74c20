package app.cast

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/** Reaches the cast receiver's media through [CastContext]. */
object CastUtils {
    /** The media client of the current cast session; null while no session is up. */
    fun getRemoteMediaClient(castContext: CastContext): RemoteMediaClient? =
        castContext.sessionManager.currentCastSession?.remoteMediaClient
}
