package hls

import A7.TileFrame

/** What parsing an image playlist gave. */
internal sealed class ParseResult

/** The timed tiles of the playlist, in playlist order. */
internal data class ParseSuccess(val tiles: List<TileFrame>) : ParseResult()
