package cast

import app.cast.CastSessionListener
import com.google.android.gms.cast.framework.CastContext

/** Binds [sessionListener] to the cast sessions of [castContext]. */
class CastSessionBinder(val castContext: CastContext, val sessionListener: CastSessionListener)
