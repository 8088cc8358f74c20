package advertising

import advertising.data.AdSystem
import advertising.data.Advertiser
import advertising.data.Creative
import advertising.data.Pricing
import advertising.data.Survey
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType

/**
 * What a VAST response says about one ad: its media file, bitrates, ad system, advertiser,
 * creative, pricing and survey.
 */
interface AdData {
    val mimeType: String?
    val bitrate: Int?
    val minBitrate: Int?
    val maxBitrate: Int?
    val dealId: String?
    val traffickingParameters: String?
    val adTitle: String?
    val adSystem: AdSystem?
    val wrapperAdIds: Array<String>?
    val wrapperAdSystems: List<AdSystem?>?
    val wrapperCreativeIds: List<String?>?
    val adDescription: String?
    val advertiser: Advertiser?
    val apiFramework: String?
    val creative: Creative?
    val mediaFileId: String?
    val delivery: MediaFileDeliveryType?
    val codec: String?
    val minSuggestedDuration: Double?
    val pricing: Pricing?
    val survey: Survey?
}
