// Stands in for media3's MediaCodecUtil feature check under its R8 name: c tells whether a codec feature is required.
package G5

import android.media.MediaCodecInfo

interface h_2 {
    fun c(feature: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean
}
