package app.ads.events

import app.ads.AdInfo
import app.ads.model.LinearAd

/**
 * Takes the user's actions on ads (clicks, skips) for the ad that plays now.
 */
interface AdEventConsumer {
    val currentMedia: AdInfo?

    /** The linear ad that plays now; the ad player sets it while an ad plays. */
    var linearAd: LinearAd?

    fun consume(action: Any)
}
