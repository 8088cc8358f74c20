// Stands in for media3's SequenceableLoader under its R8 name.
package P2

typealias i0_2 = androidx.media3.exoplayer.source.SequenceableLoader
