// Stands in for media3's private MediaCodecUtil.MediaCodecListCompat under its R8 name: the device's codec list.
package H2

import android.media.MediaCodecInfo

interface y_2 {
    fun getCodecCount(): Int

    fun getCodecInfoAt(index: Int): MediaCodecInfo

    fun isFeatureSupported(feature: String?, mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean

    fun secureDecodersExplicit(): Boolean
}
