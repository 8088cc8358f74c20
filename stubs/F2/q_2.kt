// Stands in for media3's HlsPlaylistParser under its R8 name.
package F2

typealias q_2 = androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser

/** The parser for a media playlist of [multivariantPlaylist], after [previousMediaPlaylist]. */
fun q_2(multivariantPlaylist: n_2?, previousMediaPlaylist: k_2?): q_2 = q_2(requireNotNull(multivariantPlaylist), previousMediaPlaylist)
