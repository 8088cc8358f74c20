/*
 * Fetches the latest subscription and, on success, stores the response as latestSubscription
 * through a compareAndSet retry loop; a failure only logs at debug level and leaves the state
 * unchanged.
 */
package app.ui.compose

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class LatestSubscriptionUpdate(val viewModel: SubscriptionViewModel2) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val result = viewModel.subscriptionRepository.fetch()

    result.onSuccess { response ->
      while (true) {
        val mutableStateFlow = viewModel.viewModel
        val current = mutableStateFlow.value
        val updated = current.copy(latestSubscription = response)
        if (mutableStateFlow.compareAndSet(current, updated)) break
      }
    }

    result.exceptionOrNull()?.let { Timber.d(it) }
  }
}
