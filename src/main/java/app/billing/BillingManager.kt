package app.billing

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
 * reports it. The store here (a stand-in) answers unpaid: it reports no purchase, so the status
 * stays Idle until the screen is left and the connection disposed.
 */
class BillingManager(private val context: AppContext) {
    private val status = MutableStateFlow<SubscriptionPaymentStatus>(SubscriptionPaymentStatus.Idle)

    val paymentStatusFlow: StateFlow<SubscriptionPaymentStatus> = status.asStateFlow()

    /** The purchases the store reports, still to be verified (none while it reports no purchase). */
    val updates: Flow<List<Purchase>> = paymentStatusFlow.map { (it as? SubscriptionPaymentStatus.Purchased)?.purchases.orEmpty() }

    /** Ends the store connection; the status stays where it was. */
    fun dispose() {}

    companion object {
        /** Held while a manager is made, so two screens never open the store connection at once. */
        @JvmField val lock = Any()
    }
}
