// Stands in for the Bitmovin player API low-latency config (com.bitmovin.player.api.live.LowLatencyConfig).
package com.bitmovin.player.api.live

data class LowLatencyConfig(val targetLatency: Double)
