package app.quality

import model.label.Labeled

/**
 * Implements Labeled with a nullable label; the other fields are plain values.
 */
data class VideoQuality(
    val id: String,
    @JvmField val label: String?,
    val bitrate: Int,
    val averageBitrate: Int,
    val peakBitrate: Int,
    val codec: String?,
    val frameRate: Float,
    val width: Int,
    val height: Int,
) : Labeled {
    override fun getLabel(): String? = label
}
