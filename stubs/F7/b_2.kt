// Stands in for the Bitmovin ID3 binary frame under its R8 name.
package F7

typealias b_2 = com.bitmovin.player.api.metadata.id3.BinaryFrame
