package app.ads.model

import app.ads.LinearAdUiConfig
import app.ads.MediaData
import com.bitmovin.player.api.advertising.Ad

/**
 * An ad that plays in place of the content, for a duration, from its media file.
 */
interface LinearAd : Ad {
    override val id: String
    override val width: Int
    override val height: Int
    val duration: Double
    val skippableAfter: Double?
    override val mediaFileUrl: String?
    val data: MediaData?
    val uiConfig: LinearAdUiConfig?
    val trackingPixel: List<String>

    /** The media file the ad plays. */
    val url: String? get() = mediaFileUrl

    /** Seconds after which the ad may be skipped; null when it may not. */
    val skipOffset: Double? get() = skippableAfter

    fun notifyClickThroughOpened()
}
