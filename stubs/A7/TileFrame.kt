// Stands in for the Bitmovin player's thumbnail tile (a timed cut of an image) under its R8 package.
package A7

import android.net.Uri

data class TileFrame(
    val start: Double,
    val end: Double,
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
    val uri: Uri,
    val text: String,
)
