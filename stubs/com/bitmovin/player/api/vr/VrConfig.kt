// Stands in for the Bitmovin player API VR config (com.bitmovin.player.api.vr.VrConfig).
package com.bitmovin.player.api.vr

data class VrConfig(
    val contentType: VrContentType = VrContentType.None,
    val stereo: Boolean = false,
    val startPosition: Double = 0.0,
    val viewingDirectionChangeEventInterval: Double = 0.25,
    val viewingDirectionChangeThreshold: Double = 5.0,
    val viewingWindow: VrViewingWindowConfig = VrViewingWindowConfig(),
)
