package ads

import app.ads.MediaData
import com.bitmovin.player.api.advertising.Ad

/**
 * An ad shown over the content while it plays.
 */
interface OverlayAd : Ad {
    override val width: Int
    override val height: Int
    override val mediaFileUrl: String?
    val data: MediaData?

    fun notifyClickThroughOpened()
}
