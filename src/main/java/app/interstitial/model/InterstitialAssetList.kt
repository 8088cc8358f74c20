/*
 * Serializable wrapper whose "ASSETS" key holds the asset entries, each decoded as
 * InterstitialAsset.
 */
package app.interstitial.model

import android.annotation.SuppressLint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("UnsafeOptInUsageError")
internal data class InterstitialAssetList(
    @SerialName("ASSETS") val assets: List<InterstitialAsset>
)
