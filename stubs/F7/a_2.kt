// Stands in for the Bitmovin ID3 attached-picture frame under its R8 name.
package F7

typealias a_2 = com.bitmovin.player.api.metadata.id3.ApicFrame
