package subscription

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.update

/**
 * Follows up the store's report of [purchases]: the screen loads while the user's subscriptions
 * are read again from the backend, which tells whether the user is now subscribed.
 */
class PurchaseHandler(private val purchases: List<Purchase>, private val viewModel: SubscriptionViewModel) {
    suspend fun handle() {
        viewModel._uiState.update { it.copy(isLoading = true) }
        ActiveSubscriptionLoader(viewModel, null).load()
    }
}
