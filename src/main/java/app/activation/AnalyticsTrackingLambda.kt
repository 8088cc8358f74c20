/*
 * Fills a TrackingEvent's name and properties from MainViewModel state, with the branch fixed by
 * the eventIndex given at construction. Indices 0 to 4 name subscription access events (exited,
 * started, canceled) and attach a package_type value. Any other index builds an app_launch event
 * with a full set of subscription properties. State is read when invoke runs, not when the
 * instance is created.
 */
package app.activation

import analytics.TrackingEvent
import app1001.common.domain.model.subscription.packageName

internal class AnalyticsTrackingLambda(
    private val receiver: MainViewModel,
    private val eventIndex: Int
) : (TrackingEvent) -> Unit {
    override fun invoke(trackingEvent: TrackingEvent) {
        // Indices 0, 3 and 4 store subscriptionState's toString as package_type, while 1 and 2 map
        // subscriptionDetails.packageCode through packageName.
        when (eventIndex) {
            0 -> {
                trackingEvent.eventName = "tod_sport_access_exited"
                val value = receiver.subscriptionState.value
                trackingEvent.put("package_type", value.toString())
            }
            1 -> {
                trackingEvent.eventName = "osn_access_started"
                val details = receiver.subscriptionDetails.value
                trackingEvent.put("package_type", packageName(details.packageCode))
            }
            2 -> {
                trackingEvent.eventName = "tod_sport_access_started"
                val details = receiver.subscriptionDetails.value
                trackingEvent.put("package_type", packageName(details.packageCode))
            }
            3 -> {
                trackingEvent.eventName = "osn_access_canceled"
                val value2 = receiver.subscriptionState.value
                trackingEvent.put("package_type", value2.toString())
            }
            4 -> {
                trackingEvent.eventName = "tod_sport_access_canceled"
                val value3 = receiver.subscriptionState.value
                trackingEvent.put("package_type", value3.toString())
            }
            else -> {
                // Any index outside 0 to 4, such as 5 or -1, ends up here. Each property re-reads
                // subscriptionDetails.value instead of holding one snapshot.
                trackingEvent.eventName = "app_launch"
                val details2 = receiver.subscriptionDetails.value
                val status = details2.status
                // A null optional field becomes an empty string, so every app_launch key is always
                // present.
                trackingEvent.put("subscription_status", status?.value ?: "")
                val details3 = receiver.subscriptionDetails.value
                val source = details3.source
                trackingEvent.put("subscription_source", source?.name ?: "")
                val details4 = receiver.subscriptionDetails.value
                trackingEvent.put("package_type", packageName(details4.packageCode))
                val details5 = receiver.subscriptionDetails.value
                val type = details5.type
                trackingEvent.put("payment_period", type?.name ?: "")
                val details6 = receiver.subscriptionDetails.value
                val paymentMethod = details6.paymentMethod
                trackingEvent.put("payment_method", paymentMethod?.value ?: "")
                val details7 = receiver.subscriptionDetails.value
                val paymentMethod2 = details7.paymentMethod
                trackingEvent.put("b2b_subscription", paymentMethod2?.ispName ?: "")
                // sign_up_date is always written as an empty string.
                trackingEvent.put("sign_up_date", "")
                val details8 = receiver.subscriptionDetails.value
                val endDate = details8.endDate
                trackingEvent.put("last_subscription_date", endDate ?: "")
            }
        }
    }
}
