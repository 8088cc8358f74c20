// Stands in for media3's ParsingLoadable.Parser under its R8 name.
package T2

typealias q_2 = androidx.media3.exoplayer.upstream.ParsingLoadable.Parser<*>
