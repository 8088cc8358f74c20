package callbacks

import analytics.TrackingEvent
import app1001.common.domain.model.subscription.Subscription
import app1001.common.domain.model.subscription.packageName

/**
 * Fills an analytics event of the subscription screen; [kind] picks it: 6 = the user's paid
 * subscription ([value], a [Subscription]) was read. [owner] is the screen's view model.
 */
class CallbackGroup(private val kind: Int, private val owner: Any?, private val value: Any?) : (TrackingEvent) -> Unit {
    override fun invoke(event: TrackingEvent) {
        val subscription = value as Subscription?
        event.name = "active_subscription_loaded"
        event.put("package_type", packageName(subscription?.packageCode ?: 0))
        event.put("payment_method", subscription?.paymentMethod?.name.toString())
    }
}
