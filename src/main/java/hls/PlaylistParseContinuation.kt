/*
 * Parses an image playlist in two passes. First, tag lines build up per-segment state, and each
 * URI line turns that state into a Segment with a running start time. Then each non-gap segment
 * becomes one TileFrame or a grid of them. Start times are offset by a program date time shared
 * through deps.
 */
package hls

import androidx.media3.common.util.ParsableByteArray
import A7.TileFrame
import android.net.Uri
import app.buffer.Resolution
import q2.y_2
import q2.*
import r7.ErrorCode
import u7.Warning
import java.nio.charset.StandardCharsets

/** Parses an image playlist into timed tiles. */
internal class PlaylistParseContinuation(
    private val body: ByteArray,
    private val deps: HlsDependencies,
    private val baseUri: Uri,
    private val resolution: Resolution,
) {
    operator fun invoke(): ParseResult {
        val reader = ParsableByteArray()
        reader.F(body, body.size)
        var firstLine = reader.i(StandardCharsets.UTF_8)
        firstLine = firstLine?.trimStart()
        // The first value from reader, trimmed at the start, must begin with #EXTM3U, and null
        // also fails.
        if (firstLine?.startsWith("#EXTM3U") != true) return ParseFailure(Warning(ErrorCode.UnsupportedCodecOrFormat, "Missing playlist header."))

        val segments = mutableListOf<Segment>()
        // Tags before a URI line build up here until that line consumes them.
        var pending = SegmentState()
        // Start time of the next segment, and gap segments still advance it.
        var current = 0.0
        // Set once, so only the first program date time tag moves current.
        var initial: Long? = null
        while (true) {
            val text = (reader.i(StandardCharsets.UTF_8) ?: break).trim()
            if (text.isBlank()) continue
            when {
                text.startsWith("#EXT-X-GAP") -> pending.gap = true
                // Only the text before the first comma is the duration, and any title after it is
                // ignored.
                text.startsWith("#EXTINF") -> pending.duration = ManifestText.tagValue(text.split(",", limit = 2).first()).toDouble()
                text.startsWith("#EXT-X-TILES") -> {
                    val attributes = deps.hlsManifestParser.parseAttributes(ManifestText.tagValue(text))
                    val resolution = attributes["RESOLUTION"]?.let { ManifestText.resolution(it) } ?: throw MissingTagException("RESOLUTION")
                    val layout = attributes["LAYOUT"] ?: throw MissingTagException("LAYOUT")
                    val parts = ManifestText.splitList(layout)
                    val columns = parts.first().toInt()
                    // The first list item is columns and the last is rows, so a single item gives
                    // a square grid.
                    val rows = parts.last().toInt()
                    val duration = attributes["DURATION"] ?: throw MissingTagException("DURATION")
                    pending.tile = ImageTile(resolution, columns to rows, duration.toDouble())
                }
                text.startsWith("#EXT-X-PROGRAM-DATE-TIME") -> {
                    // The shared map keeps the first value stored for this URI across parses.
                    if (deps.programDateTimes[baseUri] == null) deps.programDateTimes[baseUri] = y_2.V(ManifestText.tagValue(text))
                    // Example: an earlier stored 10000 and this playlist's 16000 give current =
                    // 6.0.
                    if (initial == null) {
                        initial = y_2.V(ManifestText.tagValue(text))
                        // Seconds since the first program date time seen for this playlist URI
                        current = (initial - (deps.programDateTimes[baseUri] ?: 0L)) / 1000.0
                    }
                }
                !text.startsWith("#") -> {
                    segments.add(Segment(current, pending.duration, pending.gap, text, pending.tile))
                    current += pending.duration
                    pending = SegmentState()
                }
                text.startsWith("#EXT-X-ENDLIST") -> break
            }
        }

        val mapped = segments.flatMap { segment ->
            if (segment.gap) return@flatMap emptyList()
            val tiles = mutableListOf<TileFrame>()
            val segmentUri = Uri.parse(segment.uri).toAbsolute(baseUri)
            val duration = segment.duration
            val tile = segment.tile
            if (tile != null) {
                var passed = 0.0
                val output = mutableListOf<TileFrame>()
                val (columns, rows) = tile.layout
                // Frames fill the grid row by row until the segment's duration is used up. For
                // example, a 3x2 grid with tile duration 2.0 and segment duration 5.0 gives three
                // first-row frames at offsets 0, 2 and 4.
                loop@ for (row in 0 until rows) {
                    for (column in 0 until columns) {
                        val begin = segment.start + passed
                        val limit = tile.duration
                        val size = tile.resolution
                        val width = size.width
                        val height = size.height
                        output.add(TileFrame(begin, begin + limit, column * width, row * height, width, height, segmentUri, segmentUri.toString()))
                        passed += limit
                        if (passed >= duration) break@loop
                    }
                }
                tiles.addAll(output)
            } else {
                // Without a tile grid, the whole segment is one frame at the stream's resolution.
                val begin = segment.start
                val width = resolution.width
                tiles.add(TileFrame(begin, begin + duration, 0, 0, width, resolution.height, segmentUri, segmentUri.toString()))
            }
            tiles
        }
        return ParseSuccess(mapped)
    }
}
