// Stands in for media3's MediaCodecInfo under its R8 name: a the codec name, k whether it can be configured without a surface.
package H2

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo

typealias q_2 = MediaCodecInfo

val MediaCodecInfo.a: String get() = name
val MediaCodecInfo.k: Boolean get() = detachedSurfaceSupported
