// Stands in for media3's HlsMediaPlaylist under its R8 name.
package F2

typealias k_2 = androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
