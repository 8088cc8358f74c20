package subscription

import app.main.CallbackAdapter
import app.ui.compose.UiAction
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Follows up the store's report of [purchases]: the screen loads while the server verifies the
 * newest purchase (the view model's purchase verification, which grants nothing it does not
 * verify), then the user's subscriptions are read again from the backend, which tells whether the
 * user is now subscribed.
 */
class PurchaseHandler(private val purchases: List<Purchase>, private val viewModel: SubscriptionViewModel) {
    suspend fun handle() {
        viewModel._uiState.update { it.copy(isLoading = true) }
        val verification = viewModel.purchaseVerification
        val newest = purchases.lastOrNull()
        if (verification != null && newest != null) {
            verification.state.update { it.copy(purchase = newest) }
            CallbackAdapter(3, verification).invoke(UiAction.Verify)
            verification.state.first { !it.isProcessing }
        }
        ActiveSubscriptionLoader(viewModel, null).load()
    }
}
