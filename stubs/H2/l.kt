// Stands in for media3's MediaCodecAdapter.Configuration under its R8 name: a_4 the codec info, b the media format, d the surface, e the crypto, f the loudness controller.
package H2

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter

typealias l = MediaCodecAdapter.Configuration

val MediaCodecAdapter.Configuration.a_4: Any get() = codecInfo
val MediaCodecAdapter.Configuration.b: Any? get() = mediaFormat
val MediaCodecAdapter.Configuration.d: Any? get() = surface
val MediaCodecAdapter.Configuration.e: Any? get() = crypto
val MediaCodecAdapter.Configuration.f: Any? get() = loudnessCodecController
