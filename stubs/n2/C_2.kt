// Stands in for media3's ParserException under its R8 name.
package n2

typealias C_2 = androidx.media3.common.ParserException
