/*
 * Holds a progressive ad whose URL also serves as its tag.
 */
package app.ads.model

data class ProgressiveAd(
    val url: String,
) : TaggedAd(tag = url) {

    override fun toString(): String {
        return "Progressive(url=$url)"
    }
}
