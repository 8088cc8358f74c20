package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import context.AppContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import subscription.SubscriptionPaymentStatus

/**
 * The subscription screen's connection to the store's billing: where a payment stands, as the store
 * reports it. A purchase the store reports is Purchased (still to be verified by the server); a
 * flow that ends without one (the user cancelled, nothing was paid) is NotSubscribed.
 */
class BillingManager(private val context: AppContext) {
    private val status = MutableStateFlow<SubscriptionPaymentStatus>(SubscriptionPaymentStatus.Idle)

    private val client = BillingClient.newBuilder(context.context).setListener { result, purchases ->
        status.value = if (result.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            SubscriptionPaymentStatus.Purchased(purchases)
        } else {
            SubscriptionPaymentStatus.NotSubscribed
        }
    }.build()

    val paymentStatusFlow: StateFlow<SubscriptionPaymentStatus> = status.asStateFlow()

    /** The purchases the store reports, still to be verified (none while it reports no purchase). */
    val updates: Flow<List<Purchase>> = paymentStatusFlow.map { (it as? SubscriptionPaymentStatus.Purchased)?.purchases.orEmpty() }

    /** Starts the store's purchase of the plan [productId]; the store's answer becomes the status. */
    fun launchBillingFlow(productId: String) {
        val result = client.launchBillingFlow(BillingFlowParams(productId))
        if (result.responseCode != BillingClient.BillingResponseCode.OK) status.value = SubscriptionPaymentStatus.NotSubscribed
    }

    /** Ends the store connection; the status stays where it was. */
    fun dispose() = client.endConnection()

    companion object {
        /** Held while a manager is made, so two screens never open the store connection at once. */
        @JvmField val lock = Any()
    }
}
