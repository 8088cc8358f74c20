/*
 * Describes one image stream variant: its location, bandwidth, codecs, resolution and labels.
 */
package hls

import app.buffer.Resolution

internal data class ImageStreamInfo(
    val uri: String,
    val bandwidth: Int,
    val codecs: List<String>,
    val resolution: Resolution,
    val name: String?,
    val language: String?,
)
