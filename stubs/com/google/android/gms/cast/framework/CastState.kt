// Stands in for Google Cast's CastState: whether cast devices are around and one is connected.
package com.google.android.gms.cast.framework

object CastState {
    const val NO_DEVICES_AVAILABLE = 1
    const val NOT_CONNECTED = 2
    const val CONNECTING = 3
    const val CONNECTED = 4
}

fun interface CastStateListener {
    fun onCastStateChanged(state: Int)
}
