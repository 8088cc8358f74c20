/*
 * Holds an IMA ad by tag with two load timeouts; tracking data defaults to null and
 * loadWithBitmovin defaults to false.
 */
package app.ads.model

import ads.AdTrackingData

data class ImaAd(
    override val tag: String,
    val vastLoadTimeout: Double,
    val videoLoadTimeout: Double,
    val bitmovinAdvertisingContext: AdTrackingData? = null,
    val loadWithBitmovin: Boolean = false,
) : TaggedAd(tag = tag) {

    override fun toString(): String {
        // Prints under the short name Ima and lists every constructor field in order.
        return buildString {
            append("Ima(")
            append("tag=$tag, ")
            append("vastLoadTimeout=$vastLoadTimeout, ")
            append("videoLoadTimeout=$videoLoadTimeout, ")
            append("bitmovinAdvertisingContext=$bitmovinAdvertisingContext, ")
            append("loadWithBitmovin=$loadWithBitmovin")
            append(")")
        }
    }
}
