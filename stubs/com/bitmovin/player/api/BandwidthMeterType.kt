// Stands in for the Bitmovin player API bandwidth meter type (com.bitmovin.player.api.BandwidthMeterType): media3's default meter or its experimental one.
package com.bitmovin.player.api

sealed class BandwidthMeterType {
    /** media3's default meter; a negative weight keeps the meter's default. */
    data class Default(val slidingWindowMaxWeight: Int = -1) : BandwidthMeterType() {
        val a: Int get() = slidingWindowMaxWeight
    }

    /** media3's experimental meter, estimating with [bandwidthEstimationMode] from samples of at least [minBytesTransferred]. */
    data class Experimental(
        val bandwidthEstimationMode: BandwidthEstimationMode = BandwidthEstimationMode.ExponentialWeightedAverage(),
        val minBytesTransferred: Long = 0L,
        val experimentalOption: Any? = null,
    ) : BandwidthMeterType() {
        val a: BandwidthEstimationMode get() = bandwidthEstimationMode
        val b: Long get() = minBytesTransferred
        val c: Any? get() = experimentalOption
    }
}
