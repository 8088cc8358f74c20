/*
 * Fetches the current subscription and copies the ISP name of its first entry into uiState. It
 * returns the fetch Result unchanged to the caller.
 */
package app.player3

import app1001.common.domain.model.subscription.ActiveSubscriptionResponse
import app1001.common.domain.model.subscription.Subscription
import kotlinx.coroutines.flow.update

class SubscriptionLoader(
  private val viewModel: PlayerViewModel,
) {

  suspend fun load(): Result<ActiveSubscriptionResponse> {
    val responseResult: Result<ActiveSubscriptionResponse> = viewModel.episodeRepository.current() as Result<ActiveSubscriptionResponse>

    responseResult.onSuccess { response ->
      val subscription = response.subscriptions.firstOrNull() ?: Subscription()
      viewModel.uiState.update { state ->
        state.copy(ispName = subscription.paymentMethod?.ispName.orEmpty())
      }
    }

    // On failure uiState is left untouched.
    return responseResult
  }
}
