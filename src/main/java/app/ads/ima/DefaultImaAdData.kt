package app.ads.ima

import advertising.AdData
import advertising.data.AdSystem
import advertising.data.Advertiser
import advertising.data.Creative
import advertising.data.Pricing
import advertising.data.Survey
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType

/**
 * The VAST data of an ad played through IMA.
 */
class DefaultImaAdData(
    override val mimeType: String? = null,
    override val bitrate: Int? = null,
    override val minBitrate: Int? = null,
    override val maxBitrate: Int? = null,
    override val dealId: String? = null,
    override val traffickingParameters: String? = null,
    override val adTitle: String? = null,
    override val adSystem: AdSystem? = null,
    override val wrapperAdIds: Array<String>? = null,
    override val wrapperAdSystems: List<AdSystem?>? = null,
    override val wrapperCreativeIds: List<String?>? = null,
    override val adDescription: String? = null,
    override val advertiser: Advertiser? = null,
    override val apiFramework: String? = null,
    override val creative: Creative? = null,
    override val mediaFileId: String? = null,
    override val delivery: MediaFileDeliveryType? = null,
    override val codec: String? = null,
    override val minSuggestedDuration: Double? = null,
    override val pricing: Pricing? = null,
    override val survey: Survey? = null,
) : AdData
