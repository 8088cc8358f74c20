// Stands in for the Bitmovin player API live config (com.bitmovin.player.api.live.LiveConfig).
package com.bitmovin.player.api.live

data class LiveConfig(
    val lowLatencyConfig: LowLatencyConfig? = null,
    val synchronization: List<SynchronizationConfigEntry> = emptyList(),
    val liveEdgeOffset: Double = -1.0,
    val minTimeShiftBufferDepth: Double = -40.0,
)
