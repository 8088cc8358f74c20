// Stands in for the Bitmovin ID3 comment frame under its R8 name.
package F7

typealias e_2 = com.bitmovin.player.api.metadata.id3.CommentFrame
