package ads.hls

import interstitial.InterstitialType

/** An interstitial whose one asset is at [uri]. */
data class AssetUriSource(val uri: String) : InterstitialType {
    override val tag: String get() = uri
}

/** An interstitial whose assets are listed at [uri]. */
data class AssetListSource(val uri: String) : InterstitialType {
    override val tag: String get() = uri
}
