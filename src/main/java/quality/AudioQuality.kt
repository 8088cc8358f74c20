package quality

import model.label.Labeled

/**
 * An audio rendition of a track: id, label, bitrates and codecs, like VideoQuality for video.
 */
data class AudioQuality(
    @JvmField val id: String,
    @JvmField val label: String?,
    @JvmField val bitrate: Int,
    @JvmField val averageBitrate: Int,
    @JvmField val peakBitrate: Int,
    @JvmField val codecs: String?,
) : Labeled {
    override fun getLabel(): String? = label
}
