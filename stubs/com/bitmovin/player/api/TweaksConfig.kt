// Stands in for the Bitmovin player API tweaks (com.bitmovin.player.api.TweaksConfig): how often time changes are reported, in seconds, and how time shifts and ads during casting behave.
package com.bitmovin.player.api

data class TweaksConfig(
    val timeChangedInterval: Double = 0.2,
    /** Time shifts land exactly where asked instead of on the closest sync frame. */
    val exactTimeShift: Boolean = false,
    /** Ads due while a cast session runs are dropped instead of waiting for the session to end. */
    val discardAdsWhileCasting: Boolean = false,
    /** Which load errors make the player fall back to another location or track; null keeps media3's choice. */
    val loadErrorFallbackConfig: LoadErrorFallbackConfig? = null,
    /** Which bandwidth meter the player measures with. */
    val bandwidthMeterType: BandwidthMeterType = BandwidthMeterType.Default(),
)
