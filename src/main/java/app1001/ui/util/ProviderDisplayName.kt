package app1001.ui.util

import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.subscription.PremiumContentType

/** [MediaAsset.getProviderDisplayName] in the form that takes the asset first. */
fun getProviderDisplayName(asset: MediaAsset, premiumContent: PremiumContentType): String =
    asset.getProviderDisplayName(premiumContent)
