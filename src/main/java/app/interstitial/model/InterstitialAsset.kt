/*
 * Serializable record of one interstitial asset, stored under the keys "URI" and "DURATION".
 */
package app.interstitial.model

import android.annotation.SuppressLint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("UnsafeOptInUsageError")
internal data class InterstitialAsset(
    @SerialName("URI") val uri: String,
    @SerialName("DURATION") val duration: Double
)
