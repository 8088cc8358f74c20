package subscription

import com.android.billingclient.api.Purchase

/** Where the user's payment stands, as the store and the user's subscriptions report it. */
sealed class SubscriptionPaymentStatus {
    /** Nothing to show. */
    object Idle : SubscriptionPaymentStatus()

    /** The store reports these purchases, still to be verified. */
    data class Purchased(val purchases: List<Purchase>) : SubscriptionPaymentStatus()

    object Subscribed : SubscriptionPaymentStatus()

    object NotSubscribed : SubscriptionPaymentStatus()
}
