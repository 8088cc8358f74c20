// Stands in for the Bitmovin ID3 general-object frame under its R8 name.
package F7

typealias f_2 = com.bitmovin.player.api.metadata.id3.GeobFrame
