// Stands in for the Bitmovin cast payload's constructor (com.bitmovin.player.api.event.data.CastPayload) under its R8 name: the device name, then the position.
package v7

import com.bitmovin.player.api.event.data.CastPayload

fun b_2(deviceName: String?, currentTime: Double): CastPayload = CastPayload(currentTime, deviceName)
