package app.state

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState

/** The cast framework's state as it is now. */
object StateMonitor {
    /** No cast context (the app has not set one up) reads as no devices available. */
    fun current(): CastStateSnapshot = CastStateSnapshot(CastContext.getSharedInstance()?.castState ?: CastState.NO_DEVICES_AVAILABLE)
}

/** The cast state (one of [CastState]'s values) at the time it was read. */
data class CastStateSnapshot(val castState: Int)
