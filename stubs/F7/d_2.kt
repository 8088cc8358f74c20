// Stands in for the Bitmovin ID3 chapter-table-of-contents frame under its R8 name.
package F7

typealias d_2 = com.bitmovin.player.api.metadata.id3.ChapterTocFrame
