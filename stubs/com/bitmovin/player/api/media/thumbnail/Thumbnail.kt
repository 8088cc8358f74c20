// Stands in for the Bitmovin player API thumbnail (com.bitmovin.player.api.media.thumbnail.Thumbnail): the image part that shows a time range.
package com.bitmovin.player.api.media.thumbnail

import android.net.Uri

/** The thumbnail for [start]..[end] seconds: the [width] x [height] area at [x], [y] of the image at [uri]. */
data class Thumbnail(
    val start: Double,
    val end: Double,
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
    val uri: Uri,
    val text: String,
)
