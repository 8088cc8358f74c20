// Stands in for Google Cast's CastContext: the app's one entry to Cast, with its session manager and cast state.
package com.google.android.gms.cast.framework

import android.content.Context

class CastContext private constructor(val context: Context) {
    val sessionManager = SessionManager()
    private val castStateListeners = ArrayList<CastStateListener>()

    /** No receiver is ever found here. */
    val castState: Int get() = CastState.NO_DEVICES_AVAILABLE

    fun addCastStateListener(listener: CastStateListener) {
        castStateListeners.add(listener)
    }

    fun removeCastStateListener(listener: CastStateListener) {
        castStateListeners.remove(listener)
    }

    companion object {
        @Volatile private var instance: CastContext? = null

        @JvmStatic
        fun getSharedInstance(context: Context): CastContext =
            instance ?: synchronized(this) { instance ?: CastContext(context.applicationContext ?: context).also { instance = it } }

        /** The shared context once the app has set it up, else null. */
        @JvmStatic
        fun getSharedInstance(): CastContext? = instance
    }
}
