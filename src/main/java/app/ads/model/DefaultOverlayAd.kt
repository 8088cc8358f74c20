/*
 * Holds a non-linear overlay ad's size, media and click-through URL; opening its click-through
 * notifies nobody, because the handler is empty.
 */
package app.ads.model

import app.ads.MediaData
import ads.OverlayAd

data class DefaultOverlayAd(
    override val width: Int,
    override val height: Int,
    override val isLinear: Boolean = false,
    override val id: String?,
    override val mediaFileUrl: String?,
    override val clickThroughUrl: String?,
    override val data: MediaData?,
) : OverlayAd {

    override fun notifyClickThroughOpened() {}
}
