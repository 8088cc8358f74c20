// Stands in for media3's SeekParameters under its R8 name.
package w2

typealias e0_2 = androidx.media3.exoplayer.SeekParameters
