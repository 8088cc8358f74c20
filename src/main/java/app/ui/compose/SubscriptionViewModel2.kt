package app.ui.compose

import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.billing.BillingManager
import app.continuation.StreamResolver
import app.ui.date.MovieFlow
import app1001.common.domain.model.subscription.Subscription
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
    val accountRepository: AccountRepository,
    val streamResolver: StreamResolver,
) : MovieFlow() {
    val state = MutableStateFlow(StorePurchaseState())

    /**
     * The server's side of [purchase]: [PurchaseVerifier] has the server verify it, which settles
     * it only on success, and reloads the subscriptions either way. Processing ends either way.
     */
    suspend fun purchaseOnServerSide(purchase: Purchase) {
        PurchaseVerifier(this, purchase).invoke(viewModelScope)
        state.update { it.copy(isProcessing = false) }
    }

    /** Reads the store's report again: its newest purchase waits for verification, if it reports one. */
    suspend fun loadBillingResult() {
        val status = billingManager.paymentStatusFlow.value
        val purchase = (status as? SubscriptionPaymentStatus.Purchased)?.purchases?.lastOrNull()
        state.update { it.copy(purchase = purchase) }
    }
}

/** The purchase waiting for verification, whether a verification runs, and the server's active subscription. */
data class StorePurchaseState(val purchase: Purchase? = null, val isProcessing: Boolean = false, val activeSubscription: Subscription? = null)

/** What the user asks of the store subscription screen. */
sealed interface UiAction {
    /** Have the server verify the pending purchase. */
    data object Verify : UiAction

    /** Read the store's purchases again. */
    data object Refresh : UiAction
}

/** The store subscription screen's analytics events: a verification asked for, and its outcome. */
object SubscriptionEvent {
    const val VERIFY_PURCHASE = "subscription_verify_purchase"
    const val VerificationSucceeded = "subscription_verification_succeeded"
    const val VerificationFailed = "subscription_verification_failed"
}
