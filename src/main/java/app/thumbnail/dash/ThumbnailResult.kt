package app.thumbnail.dash

import androidx.media3.exoplayer.dash.manifest.Representation
import app.thumbnail.Thumbnail

/** What looking up a thumbnail in a DASH image adaptation gives: the thumbnail (none if the period has no images), or why it failed. */
sealed class ThumbnailResult

class ThumbnailSuccess(val thumbnail: Thumbnail?) : ThumbnailResult()

class ThumbnailFailure(val message: String) : ThumbnailResult()

/**
 * The tile grid of an image representation, as columns to rows, from its DASH-IF thumbnail tile
 * property ("5x4" is 5 columns, 4 rows); a single tile without one.
 */
fun tileCount(representation: Representation): Pair<Int, Int> {
    val tile = representation.essentialProperties
        .firstOrNull { it.schemeIdUri == "http://dashif.org/thumbnail_tile" || it.schemeIdUri == "http://dashif.org/guidelines/thumbnail_tile" }
        ?.value ?: return 1 to 1
    val parts = tile.split('x')
    val columns = parts.getOrNull(0)?.toIntOrNull() ?: return 1 to 1
    val rows = parts.getOrNull(1)?.toIntOrNull() ?: return 1 to 1
    return columns to rows
}
