// Stands in for the Bitmovin player API adaptation config (com.bitmovin.player.api.media.AdaptationConfig): the player-wide cap on the selectable video bitrate and the initial bandwidth estimate override.
package com.bitmovin.player.api.media

data class AdaptationConfig(
    val maxSelectableVideoBitrate: Int = Int.MAX_VALUE,
    /** The bandwidth estimate, in bits per second, the player starts from; null keeps the meter's. */
    val initialBandwidthEstimateOverride: Long? = null,
)

// The name the player's compiled code reads the override by.
val AdaptationConfig.a: Long? get() = initialBandwidthEstimateOverride
