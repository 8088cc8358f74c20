/*
 * Sends a billing Purchase to streamResolver.verifyPurchase: its first product id, its purchase
 * time as a string, its token, order id and signature. A missing product or order id is sent as an
 * empty string. Success tracks VerificationSucceeded and clears the pending purchase from state,
 * while failure tracks VerificationFailed and leaves it set. Both outcomes launch a
 * SubscriptionReload in viewModelScope.
 */
package app.ui.compose

import androidx.lifecycle.viewModelScope
import app.ui.common.getAnalyticsTracker as eventTracker
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PurchaseVerifier constructor(
  val viewModel: SubscriptionViewModel2,
  val purchase: Purchase,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val result = viewModel.streamResolver.verifyPurchase(
      purchase.products.firstOrNull() ?: "",
      purchase.purchaseTime.toString(),
      purchase.purchaseToken,
      purchase.orderId ?: "",
      purchase.signature
    )

    val error = result.exceptionOrNull()

    result.onSuccess {
      eventTracker().track(SubscriptionEvent.VerificationSucceeded)
      viewModel.state.update { it.copy(purchase = null) }

      viewModel.viewModelScope.launch(block = SubscriptionReload(viewModel))
    }

    if (error != null) {
      eventTracker().track(SubscriptionEvent.VerificationFailed)

      viewModel.viewModelScope.launch(block = SubscriptionReload(viewModel))
    }
  }
}
