package app.media.util

import app1001.common.domain.model.Asset

/** What the app reads off a media asset. */
object MediaAssetUtils {
    /** An asset is exclusive when only a package, not the free plan, offers it. */
    fun isExclusive(asset: Asset): Boolean = asset.premiumContentType.requiredPackage.isNotEmpty()
}
