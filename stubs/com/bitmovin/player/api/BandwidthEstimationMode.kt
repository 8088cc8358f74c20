// Stands in for the Bitmovin player API bandwidth estimation modes (com.bitmovin.player.api.BandwidthEstimationMode).
package com.bitmovin.player.api

sealed class BandwidthEstimationMode {
    data class ExponentialWeightedAverage(val smoothingFactor: Double = 0.9) : BandwidthEstimationMode() {
        val a: Double get() = smoothingFactor
    }

    data class SlidingPercentile(val maxSampleCount: Int = 10, val percentile: Double = 0.5) : BandwidthEstimationMode() {
        val a: Int get() = maxSampleCount
        val b: Double get() = percentile
    }
}
