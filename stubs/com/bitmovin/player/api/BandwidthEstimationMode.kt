// Stands in for the Bitmovin player API bandwidth estimation modes (com.bitmovin.player.api.BandwidthEstimationMode).
package com.bitmovin.player.api

sealed class BandwidthEstimationMode {
    data class ExponentialWeightedAverage(val smoothingFactor: Double = 0.9) : BandwidthEstimationMode()
}
