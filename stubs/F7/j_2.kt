// Stands in for the Bitmovin ID3 URL-link frame under its R8 name.
package F7

typealias j_2 = com.bitmovin.player.api.metadata.id3.UrlLinkFrame
