package app.ui.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Reads the user's subscriptions from the server again, as after a verification: the first one
 * becomes the active subscription. A failure is only logged and the state is left as it was.
 */
class SubscriptionReload(val viewModel: SubscriptionViewModel2) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val result = viewModel.accountRepository.fetchSubscriptions()

    result.onSuccess { response -> viewModel.state.update { it.copy(activeSubscription = response.subscriptions.firstOrNull()) } }

    result.exceptionOrNull()?.let { Timber.d(it) }
  }
}
