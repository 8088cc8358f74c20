package app.ads

import app.serializers.BitmovinAdDataSurrogateSerializer
import kotlinx.serialization.Serializable

/**
 * The media-file data of a Bitmovin-scheduled ad: MIME type and bitrates, each possibly unknown.
 */
@Serializable(with = BitmovinAdDataSurrogateSerializer::class)
data class BitmovinAdDataSurrogate(
    val mimeType: String?,
    val bitrate: Int?,
    val minBitrate: Int?,
    val maxBitrate: Int?,
) {
    /** Decoding constructor: every element is optional, and one not seen is null. */
    constructor(seen: Int, mimeType: String?, bitrate: Int?, minBitrate: Int?, maxBitrate: Int?) : this(
        if ((seen and 0x1) == 0) null else mimeType,
        if ((seen and 0x2) == 0) null else bitrate,
        if ((seen and 0x4) == 0) null else minBitrate,
        if ((seen and 0x8) == 0) null else maxBitrate,
    )
}
