/*
 * Runs StoreUpdate(2, null) on the store of configEndpoints' provider instance through runUpdate,
 * then sets isUpdated in the shared state with a compareAndSet retry loop. Because the flag is
 * written only after runUpdate returns, an update that throws leaves it unset.
 */
package app.ui.compose

import app.common.runUpdate
import app.storage.StoreUpdate
import kotlinx.coroutines.CoroutineScope

class SubscriptionRefresh constructor(
  val viewModel: SubscriptionViewModel2,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val viewModel1 = viewModel.viewModel
    val repository = viewModel.configEndpoints.provider.instance

    runUpdate(repository.store, StoreUpdate(2, null))

    while (true) {
      val mutableStateFlow = viewModel1
      val current = mutableStateFlow.value
      val updated = current.copy(isUpdated = true)
      if (mutableStateFlow.compareAndSet(current, updated)) break
    }
  }
}
