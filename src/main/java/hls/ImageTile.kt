/*
 * Tile grid for a segment: per-tile resolution, columns-to-rows layout and duration per tile.
 */
package hls

import app.buffer.Resolution

internal data class ImageTile(
    val resolution: Resolution,
    val layout: Pair<Int, Int>,
    val duration: Double,
)
