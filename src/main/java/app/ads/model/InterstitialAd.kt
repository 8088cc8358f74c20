/*
 * Holds an interstitial by id and optional duration; its tag comes from the interstitial type.
 */
package app.ads.model

import interstitial.InterstitialType

data class InterstitialAd(
    val id: String,
    val duration: Double?,
    val interstitialType: InterstitialType,
) : TaggedAd(tag = interstitialType.tag) {

    /**
     * Leaves out the tag, which the type already carries.
     */
    override fun toString(): String {
        return "Interstitial(" +
                "id=$id, " +
                "duration=$duration, " +
                "interstitialType=$interstitialType" +
                ")"
    }
}
