package app.ui.compose

import app.account.AccountRepository
import app.billing.BillingManager
import app.ui.date.MovieFlow
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import subscription.SubscriptionPaymentStatus

/**
 * The store subscription screen's view model: the purchase the store reported last, which the
 * user then has the server verify.
 */
class SubscriptionViewModel2(
    private val billingManager: BillingManager,
    private val accountRepository: AccountRepository,
) : MovieFlow() {
    val state = MutableStateFlow(StorePurchaseState())

    /**
     * The server's side of [purchase]: the user's subscriptions as the server holds them. The
     * purchase is settled once the server lists a subscription; otherwise (or when the server
     * cannot be reached) it stays pending. Processing ends either way.
     */
    suspend fun purchaseOnServerSide(purchase: Purchase) {
        val subscriptions = accountRepository.fetchSubscriptions().getOrNull()?.subscriptions.orEmpty()
        state.update { it.copy(purchase = if (subscriptions.isEmpty()) purchase else null, isProcessing = false) }
    }

    /** Reads the store's report again: its newest purchase waits for verification, if it reports one. */
    suspend fun loadBillingResult() {
        val status = billingManager.paymentStatusFlow.value
        val purchase = (status as? SubscriptionPaymentStatus.Purchased)?.purchases?.lastOrNull()
        state.update { it.copy(purchase = purchase) }
    }
}

/** The purchase waiting for verification, and whether a verification runs. */
data class StorePurchaseState(val purchase: Purchase? = null, val isProcessing: Boolean = false)

/** What the user asks of the store subscription screen. */
sealed interface UiAction {
    /** Have the server verify the pending purchase. */
    data object Verify : UiAction

    /** Read the store's purchases again. */
    data object Refresh : UiAction
}

/** The store subscription screen's analytics events. */
object SubscriptionEvent {
    const val VERIFY_PURCHASE = "subscription_verify_purchase"
}
