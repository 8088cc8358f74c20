// Stands in for media3's decoder performance-point check (androidx.media3.exoplayer.mediacodec) under its R8 name: c is the point a decoder must cover, 720p at 60 frames a second.
package H2

import android.media.MediaCodecInfo

object r_2 {
    @JvmStatic fun i() {}

    @JvmStatic fun c(): MediaCodecInfo.VideoCapabilities.PerformancePoint = MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60)
}
