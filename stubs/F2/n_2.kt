// Stands in for media3's HlsMultivariantPlaylist under its R8 name.
package F2

typealias n_2 = androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
