// Stands in for media3's HLS playlist tracker and its factory under the names the app's code gives them (the factory in the three-argument form the app's code implements).
package playlist

import androidx.media3.exoplayer.hls.HlsDataSourceFactory
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker
import policy.ErrorPolicy

typealias PlaylistParserFactory = androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory
typealias PlaylistSource = DefaultHlsPlaylistTracker

/** A playlist tracker over [dataSourceFactory] with [errorPolicy] and [parserFactory], without CMCD. */
fun PlaylistSource(dataSourceFactory: HlsDataSourceFactory?, errorPolicy: ErrorPolicy?, parserFactory: PlaylistParserFactory?): PlaylistSource =
    DefaultHlsPlaylistTracker(dataSourceFactory!!, errorPolicy!!, parserFactory!!, null)

interface PlaylistSourceFactory {
    fun createSource(dataSourceFactory: HlsDataSourceFactory?, errorPolicy: ErrorPolicy?, parserFactory: PlaylistParserFactory?): PlaylistSource
}
