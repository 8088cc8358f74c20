// Stands in for media3's HlsManifest under its R8 name.
package D2

typealias l = androidx.media3.exoplayer.hls.HlsManifest
