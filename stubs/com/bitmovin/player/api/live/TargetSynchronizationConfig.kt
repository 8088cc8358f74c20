// Stands in for the Bitmovin player API live latency catch-up/fall-back rate (com.bitmovin.player.api.live.TargetSynchronizationConfig).
package com.bitmovin.player.api.live

import kotlinx.serialization.Serializable

@Serializable
data class TargetSynchronizationConfig(val playbackRate: Float)
