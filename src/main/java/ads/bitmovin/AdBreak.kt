package ads.bitmovin

import app.ads.model.AdBreakModel
import app.ads.model.LinearAd

/**
 * An ad break the ad player plays: its linear ads, and the buffet of ads kept in reserve to stand
 * in for one that fails.
 */
interface AdBreak : AdBreakModel {
    val adBuffet: AdBuffet
}

/** Ads kept in reserve for an ad break; each is handed out once, in order. */
class AdBuffet(ads: List<LinearAd>) {
    private val remaining = ArrayDeque(ads)

    /** The next ad in reserve, or null once none is left. */
    fun nextAd(): LinearAd? = remaining.removeFirstOrNull()
}
