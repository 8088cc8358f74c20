/*
 * Loads a continue-watching container: it marks the state as loading, then collects the
 * repository's loads over the stored items into the view model's state through
 * ContinueWatchingCollector.
 */
package app.category

import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import watching.ContinueWatchingFlow
import watching.ContinueWatchingStore

class ContinueWatchingJob(
    private val viewModel: ContainerViewModel
) {

    suspend fun run() {
        viewModel.uiState.update { it.copy(isLoading = true) }

        val repository = viewModel.getContinueWatching.repository
        // This cast throws ClassCastException if the source is of any other type.
        val storedItems = (repository.source as ContinueWatchingStore).items
        val pagingFlow = ContinueWatchingFlow(storedItems, 3)
            .flatMapLatest { repository.loadContinueWatching(it) }

        pagingFlow
            .collect(ContinueWatchingCollector(viewModel))
    }

}
