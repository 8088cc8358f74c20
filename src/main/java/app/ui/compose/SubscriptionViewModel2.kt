package app.ui.compose

import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.billing.BillingManager
import app.continuation.StreamResolver
import app.subscription.ui.ActiveSubscriptions
import app.subscription.ui.LatestSubscriptions
import app.ui.date.MovieFlow
import app1001.common.domain.model.subscription.Subscription
import app1001.common.domain.model.subscription.SubscriptionLatestResponse
import app1001.common.domain.model.subscription.SubscriptionType
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import subscription.SubscriptionPaymentStatus

/**
 * The store subscription screen's view model: the purchase the store reported last, which the
 * user then has the server verify; and the plans screen's state, which it loads when it is made:
 * the user's active subscription (else the offer and the plans) and the latest subscription.
 */
class SubscriptionViewModel2(
    private val billingManager: BillingManager,
    val accountRepository: AccountRepository,
    val streamResolver: StreamResolver,
    val activeSubscriptionRepository: ActiveSubscriptions,
    val subscriptionRepository: LatestSubscriptions,
    val configEndpoints: ConfigEndpoints,
) : MovieFlow() {
    val state = MutableStateFlow(StorePurchaseState())

    /** The plans screen's state, as [ActiveSubscriptionSync] and [LatestSubscriptionUpdate] fill it. */
    val viewModel = MutableStateFlow(SubscriptionPlansState())

    /** The store's purchase updates. */
    val purchaseSource: BillingManager get() = billingManager

    init {
        viewModelScope.launch(block = ActiveSubscriptionSync(this))
        viewModelScope.launch(block = LatestSubscriptionUpdate(this))
    }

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

/**
 * The plans screen: the active subscription and its package (0 for none), the sections shown, whether
 * the subscriptions are still loading, the latest subscription, expired ones included, and whether the
 * configuration was read again since (SubscriptionRefresh).
 */
data class SubscriptionPlansState(
    val activeSubscription: Subscription? = null,
    val sections: List<SubscriptionSection> = emptyList(),
    val packageCode: Int = 0,
    val isLoading: Boolean = true,
    val latestSubscription: SubscriptionLatestResponse? = null,
    val isUpdated: Boolean = false,
)

/** A section of the plans screen. */
sealed interface SubscriptionSection

/** The plans to choose from. */
data object PlansSection : SubscriptionSection

/** The offer, shown above the plans to a user with no subscription. */
data object OfferSection : SubscriptionSection

/** The details of the active subscription, of [type]. */
data class PurchaseDetails(val type: SubscriptionType?) : SubscriptionSection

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
