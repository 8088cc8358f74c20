// Stands in for the Bitmovin player API per-source live config (com.bitmovin.player.api.live.SourceLiveConfig).
package com.bitmovin.player.api.live

data class SourceLiveConfig(
    val targetLatency: Double? = null,
    val catchupConfig: TargetSynchronizationConfig = TargetSynchronizationConfig(1.2f),
    val fallbackConfig: TargetSynchronizationConfig = TargetSynchronizationConfig(0.95f),
    val minTimeShiftBufferDepth: Double = -40.0,
)
