/*
 * Holds an ad loaded through Bitmovin: its tag, which is passed up to TaggedAd, two load timeouts
 * and optional tracking data.
 */
package app.ads.model

import ads.AdTrackingData

data class BitmovinAd(
    override val tag: String,
    val vastLoadTimeout: Double,
    val videoLoadTimeout: Double,
    val bitmovinAdvertisingContext: AdTrackingData?,
) : TaggedAd(tag = tag) {

    /**
     * Prints under the short name Bitmovin instead of the class name.
     */
    override fun toString(): String {
        return "Bitmovin(" +
                "tag=$tag, " +
                "vastLoadTimeout=$vastLoadTimeout, " +
                "videoLoadTimeout=$videoLoadTimeout, " +
                "bitmovinAdvertisingContext=$bitmovinAdvertisingContext" +
                ")"
    }
}
