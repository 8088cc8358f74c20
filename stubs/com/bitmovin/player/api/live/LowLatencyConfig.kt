// Stands in for the Bitmovin player API low-latency config (com.bitmovin.player.api.live.LowLatencyConfig).
package com.bitmovin.player.api.live

import kotlinx.serialization.Serializable

@Serializable
data class LowLatencyConfig(val targetLatency: Double)
