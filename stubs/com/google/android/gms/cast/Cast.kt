// Stands in for Google Cast's Cast: the listener of a receiver's volume and status.
package com.google.android.gms.cast

object Cast {
    open class Listener {
        open fun onVolumeChanged() {}
        open fun onApplicationStatusChanged() {}
        open fun onApplicationDisconnected(statusCode: Int) {}
    }
}
