/*
 * Immutable description of one selectable video variant, with its bitrates, codec, frame rate and
 * size; its label, possibly null, is what Labeled consumers see.
 */
package app.quality

import model.label.Labeled

data class VideoQuality(
    @JvmField val id: String,
    @JvmField val label: String?,
    @JvmField val bitrate: Int,
    @JvmField val averageBitrate: Int,
    @JvmField val peakBitrate: Int,
    @JvmField val codec: String?,
    @JvmField val frameRate: Float,
    @JvmField val width: Int,
    @JvmField val height: Int,
) : Labeled {
    override fun getLabel(): String? = label
}
