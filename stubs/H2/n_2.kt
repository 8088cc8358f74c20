// Stands in for media3's MediaCodecAdapter under its R8 name.
package H2

typealias n_2 = androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
