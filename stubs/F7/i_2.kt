// Stands in for the Bitmovin ID3 text-information frame under its R8 name.
package F7

typealias i_2 = com.bitmovin.player.api.metadata.id3.TextInformationFrame
