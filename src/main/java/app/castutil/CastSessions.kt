package app.castutil

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession

/** The cast session in progress, if casting is set up and a session runs. */
fun currentCastSession(context: Context): CastSession? =
    runCatching { CastContext.getSharedInstance(context) }.getOrNull()?.sessionManager?.currentCastSession
