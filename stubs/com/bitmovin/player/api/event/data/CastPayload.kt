// Stands in for the Bitmovin player API cast payload (com.bitmovin.player.api.event.data.CastPayload).
package com.bitmovin.player.api.event.data

data class CastPayload(val currentTime: Double, val deviceName: String?)
