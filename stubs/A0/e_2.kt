// Stands in for media3's LoudnessCodecController under its R8 name.
package A0

typealias e_2 = androidx.media3.exoplayer.mediacodec.LoudnessCodecController
