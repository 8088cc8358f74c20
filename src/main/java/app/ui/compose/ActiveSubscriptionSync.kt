/*
 * Loads the active subscriptions once and folds the result into the shared state flow held in
 * viewModel.viewModel. A non-empty list stores its first subscription, that subscription's package
 * code and one PurchaseDetails section. An empty list or a failed load shows the offer and plans
 * sections instead, and starts collecting purchaseSource.updates through TransformFlow kind 0 in
 * viewModelScope. Every state write is a compareAndSet retry loop.
 */
package app.ui.compose

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import timber.log.Timber

class ActiveSubscriptionSync(val viewModel: SubscriptionViewModel2) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val result = viewModel.activeSubscriptionRepository.load()

    val error = result.exceptionOrNull()
    val plans = PlansSection
    val offer = OfferSection

    result.onSuccess { response ->
      val empty = response.subscriptions.isEmpty()
      val subscription = response.subscriptions.firstOrNull()

      if (!empty) {
        val mutableStateFlow = viewModel.viewModel
        // Each pass re-reads the value, so if another writer changed the state between the read
        // and compareAndSet, the copy is rebuilt from the newer value.
        while (true) {
          val initial = mutableStateFlow.value

          val packageCode = response.subscriptions.firstOrNull()?.packageCode ?: 0

          // The list is non-empty on this branch, so first() cannot throw.
          val sections = listOf(PurchaseDetails(response.subscriptions.first().type))

          if (mutableStateFlow.compareAndSet(
              initial,
              initial.copy(activeSubscription = subscription, sections = sections, packageCode = packageCode)
            )
          ) break
        }
      } else {
        while (true) {
          val mutableStateFlow = viewModel.viewModel
          val initial = mutableStateFlow.value

          if (mutableStateFlow.compareAndSet(initial, initial.copy(sections = listOf(offer, plans)))) break
        }

        TransformFlow(viewModel.purchaseSource.updates, viewModel, 0).launchIn(viewModel.viewModelScope)
      }
    }

    error?.let {
      while (true) {
        val mutableStateFlow = viewModel.viewModel
        val initial = mutableStateFlow.value

        // Unlike the success paths, this write also sets isLoading to false.
        if (mutableStateFlow.compareAndSet(initial, initial.copy(sections = listOf(offer, plans), isLoading = false))) break
      }

      TransformFlow(viewModel.purchaseSource.updates, viewModel, 0).launchIn(viewModel.viewModelScope)

      Timber.d(it)
    }
  }
}
