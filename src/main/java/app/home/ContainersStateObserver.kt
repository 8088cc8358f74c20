package app.home

import app.activation.ContainersViewState
import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.flow.combine

/**
 * Follows every container's state of [viewModel] and keeps its loading state: whether all rows
 * failed, whether none has anything, and whether the page needs its top gap because its leading
 * hero row came to nothing while other rows have content or are still loading.
 */
internal class ContainersStateObserver(private val viewModel: ContainersViewModel) {
    suspend fun observe() {
        combine(viewModel.containerStates.values) { it.toList() }.collect { items ->
            // On an empty list both are true, because all() holds on no elements.
            val allFailed = items.all { it.isError }
            val allEmpty = items.isEmpty() || items.all { it.items.isEmpty() && !it.isLoading && !it.isError }
            val firstItem = items.firstOrNull()
            val heroIncomplete = viewModel.containers.firstOrNull()?.template is Container.Template.Hero &&
                firstItem != null && !firstItem.isLoading && (firstItem.isError || firstItem.items.isEmpty())
            viewModel.loadingFlow.value = ContainersViewState(3, !allFailed && !allEmpty && heroIncomplete, allFailed, allEmpty)
        }
    }
}
