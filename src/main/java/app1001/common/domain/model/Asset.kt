package app1001.common.domain.model

import app1001.common.domain.model.subscription.FREE_PACKAGE
import app1001.common.domain.model.subscription.PremiumContentType

/**
 * What every catalogue item (movie, show, episode, channel) has in common.
 */
interface Asset {
    val id: String
    val title: String
    val description: String
    val images: List<Image>
    val isFavorite: Boolean
    val cuePoints: List<CuePoint>
    val premiumContentType: PremiumContentType
    val externalUrl: String?
    val isExternalSource: Boolean?
    val isFamilySafe: Boolean
    val requiredConsentCode: String?
    val reverseOrder: Boolean
    val liveStatus: LiveStatus
    val containerId: String

    /** The package the asset asks for, the free plan's when it asks for none. */
    val contentTier: String
        get() = premiumContentType.requiredPackage.ifEmpty { FREE_PACKAGE }
}
