// Stands in for the Bitmovin player API live latency catch-up/fall-back rate (com.bitmovin.player.api.live.TargetSynchronizationConfig).
package com.bitmovin.player.api.live

import kotlinx.serialization.Serializable

/** How the player closes a gap to the target latency: at [playbackRate], or by a seek once the gap reaches [seekThreshold] seconds. */
@Serializable
data class TargetSynchronizationConfig(val playbackRate: Float, val seekThreshold: Double = 5.0)

// The name the player's compiled code reads the seek threshold by.
val TargetSynchronizationConfig.a: Double get() = seekThreshold
