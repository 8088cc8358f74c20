package app.ads.model

import com.bitmovin.player.api.advertising.AdBreak

/**
 * An ad break whose ads are linear ads.
 */
interface AdBreakModel : AdBreak {
    override val ads: List<LinearAd>
}
