package app.ads.events

import app.ads.AdInfo

/**
 * Takes the user's actions on ads (clicks, skips) for the ad that plays now.
 */
interface AdEventConsumer {
    val currentMedia: AdInfo?

    fun consume(action: Any)
}
