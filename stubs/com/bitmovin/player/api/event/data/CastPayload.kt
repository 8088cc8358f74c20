// Stands in for the Bitmovin player API cast payload (com.bitmovin.player.api.event.data.CastPayload).
package com.bitmovin.player.api.event.data

data class CastPayload(val currentTime: Double, val deviceName: String?) {
    /** The position under its R8 name. */
    val a: Double get() = currentTime

    /** The device name under its R8 name. */
    val b: String? get() = deviceName
}
