/*
 * Holds a linear ad's media, size and tracking pixels, plus an optional callback that is fired
 * when its click-through is opened.
 */
package app.ads.model

import app.ads.LinearAdUiConfig
import app.ads.MediaData

data class DefaultLinearAd(
    override val width: Int = 0,
    override val height: Int = 0,
    override val duration: Double,
    override val isLinear: Boolean = true,
    override val id: String,
    override val skippableAfter: Double? = null,
    override val mediaFileUrl: String?,
    override val clickThroughUrl: String? = null,
    override val data: MediaData? = null,
    override val uiConfig: LinearAdUiConfig? = null,
    override val trackingPixel: List<String>,
    @Transient
    val clickThroughUrlOpened: ((LinearAd) -> Unit)? = null,
) : LinearAd {

    /**
     * Passes this ad to the callback, or does nothing when no callback was given.
     */
    override fun notifyClickThroughOpened() {
        clickThroughUrlOpened
            ?.invoke(this@DefaultLinearAd)
    }
}
