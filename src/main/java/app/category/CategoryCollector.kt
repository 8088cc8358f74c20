package app.category

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import paging.PagedResult

/** Adds each loaded page of a category to its items; a failed load sets the error flag only. */
class CategoryCollector(private val viewModel: CategoryViewModel) : FlowCollector<Result<PagedResult<Any>>> {
    override suspend fun emit(value: Result<PagedResult<Any>>) {
        viewModel.uiState.update { state ->
            value.fold(
                onSuccess = { page -> state.copy(items = state.items + page.items, isLoading = false, isError = false, offset = page.offset, hasMorePage = page.hasMore) },
                onFailure = { state.copy(isLoading = false, isError = true) },
            )
        }
    }
}

/** The first page of the category. */
suspend fun CategoryViewModel.loadInitialPage() = loadCategory(CategoryDataState.DEFAULT_OFFSET)
