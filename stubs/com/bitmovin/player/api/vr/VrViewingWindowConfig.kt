// Stands in for the Bitmovin player API VR viewing window (com.bitmovin.player.api.vr.VrViewingWindowConfig).
package com.bitmovin.player.api.vr

import kotlinx.serialization.Serializable

@Serializable
data class VrViewingWindowConfig(
    val minYaw: Double = 0.0,
    val maxYaw: Double = 360.0,
    val minPitch: Double = -90.0,
    val maxPitch: Double = 90.0,
)
