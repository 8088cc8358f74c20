// Stands in for media3's HlsPlaylistParserFactory under its R8 name: D makes the parser for a media playlist, r the one for a multivariant playlist.
package F2

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory
import androidx.media3.exoplayer.upstream.ParsingLoadable

@Suppress("UNCHECKED_CAST")
interface r_2 : HlsPlaylistParserFactory {
    fun D(n: n_2?, k: k_2?): T2.q_2

    fun r(): T2.q_2

    override fun createPlaylistParser(): ParsingLoadable.Parser<HlsPlaylist> = r() as ParsingLoadable.Parser<HlsPlaylist>

    override fun createPlaylistParser(
        multivariantPlaylist: HlsMultivariantPlaylist,
        previousMediaPlaylist: HlsMediaPlaylist?,
    ): ParsingLoadable.Parser<HlsPlaylist> = D(multivariantPlaylist, previousMediaPlaylist) as ParsingLoadable.Parser<HlsPlaylist>
}
