package app.category

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import paging.PagedResult

/** Shows the assets continue watching names now, in place of the earlier ones; a failed load sets the error flag only. */
class ContinueWatchingCollector(private val viewModel: ContainerViewModel) : FlowCollector<Result<PagedResult<Any>>> {
    override suspend fun emit(value: Result<PagedResult<Any>>) {
        viewModel.uiState.update { state ->
            value.fold(
                onSuccess = { page -> state.copy(items = page.items, isLoading = false, isError = false, offset = page.offset, hasMorePage = page.hasMore) },
                onFailure = { state.copy(isLoading = false, isError = true) },
            )
        }
    }
}
