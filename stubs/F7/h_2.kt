// Stands in for the Bitmovin ID3 private frame under its R8 name.
package F7

typealias h_2 = com.bitmovin.player.api.metadata.id3.PrivFrame
