// Stands in for the Bitmovin ID3 chapter frame under its R8 name.
package F7

typealias c_2 = com.bitmovin.player.api.metadata.id3.ChapterFrame
