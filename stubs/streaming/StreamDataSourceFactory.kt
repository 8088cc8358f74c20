// Stands in for media3's HlsDataSourceFactory under the name the app's code gives it.
package streaming

typealias StreamDataSourceFactory = androidx.media3.exoplayer.hls.HlsDataSourceFactory
