/*
 * Declares a serializable data class that implements AdData with one nullable constructor property
 * per member, so the serialization plugin can generate its encoder and decoder.
 */
package app.serializers

import advertising.AdData
import advertising.data.AdSystem
import advertising.data.Advertiser
import advertising.data.Creative
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType
import advertising.data.Pricing
import advertising.data.Survey
import kotlinx.serialization.Serializable

/**
 * The generated serializer writes each property under its own name, and nested types such as
 * AdSystem, Creative and Pricing must be serializable for this class to compile. No property has a
 * default value, so decoding requires every key to be present, even when its value is null.
 */
@Serializable
data class AdDataSurrogate(
    override val mimeType: String?,
    override val bitrate: Int?,
    override val minBitrate: Int?,
    override val maxBitrate: Int?,
    override val dealId: String?,
    override val traffickingParameters: String?,
    override val adTitle: String?,
    override val adSystem: AdSystem?,
    override val wrapperAdIds: Array<String>?,
    override val wrapperAdSystems: List<AdSystem?>?,
    override val wrapperCreativeIds: List<String?>?,
    override val adDescription: String?,
    override val advertiser: Advertiser?,
    override val apiFramework: String?,
    override val creative: Creative?,
    override val mediaFileId: String?,
    override val delivery: MediaFileDeliveryType?,
    override val codec: String?,
    override val minSuggestedDuration: Double?,
    override val pricing: Pricing?,
    override val survey: Survey?,
) : AdData
