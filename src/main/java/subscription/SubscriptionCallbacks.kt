package subscription

import analytics.TrackingEvent

/** The analytics events of the subscription screen's view model. */
object SubscriptionCallbacks {
    /** The subscription screen was opened. */
    val onCreate: (TrackingEvent) -> Unit = { it.name = "subscription_screen_viewed" }
}

/** The subscription screen's Subscribe: buy the selected plan. */
object SubscribeClicked
