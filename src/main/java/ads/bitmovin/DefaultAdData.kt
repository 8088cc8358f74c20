/*
 * Value holder for an ad's mime type and bitrate bounds that implements AdData with field-by-field
 * equality.
 */
package ads.bitmovin

import com.bitmovin.player.api.advertising.AdData

class DefaultAdData(
    override val mimeType: String?,
    override val bitrate: Int?,
    override val minBitrate: Int?,
    override val maxBitrate: Int?
) : AdData {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultAdData) return false

        if (mimeType != other.mimeType) return false
        if (bitrate != other.bitrate) return false
        if (minBitrate != other.minBitrate) return false
        if (maxBitrate != other.maxBitrate) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses a 31-multiplier hash with null fields counted as 0, over the same four fields that
        // equals compares, so equal instances hash alike.
        var result = mimeType?.hashCode() ?: 0
        result = 31 * result + (bitrate?.hashCode() ?: 0)
        result = 31 * result + (minBitrate?.hashCode() ?: 0)
        result = 31 * result + (maxBitrate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The text carries the DefaultBitmovinAdData label rather than the class name.
        return "DefaultBitmovinAdData(mimeType=$mimeType, bitrate=$bitrate, minBitrate=$minBitrate, maxBitrate=$maxBitrate)"
    }
}
