// Stands in for media3's MediaCodecRenderer.DecoderInitializationException under its R8 name.
package H2

typealias s_2 = androidx.media3.exoplayer.mediacodec.MediaCodecRenderer.DecoderInitializationException
