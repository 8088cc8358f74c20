/*
 * Merges each paged load result into a container's state and drops items equal to ones already
 * held. On failure, items and offset stay as they are and only the loading and error flags change.
 */
package app.category

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import paging.PagedResult

class DistinctItemsEmitter(
    private val viewModel: ContainerViewModel
) : FlowCollector<Result<PagedResult<Any>>> {
    override suspend fun emit(value: Result<PagedResult<Any>>) {
        viewModel.uiState.update { state ->
            value.fold(
                onSuccess = { it ->
                    val newItems = state.items.toMutableSet().apply {
                        // toMutableSet keeps insertion order, so earlier items stay first and new
                        // ones follow. An item equal to one already held, such as the same asset
                        // returned on two pages, is kept once.
                        addAll(it.items)
                    }.toList()

                    state.copy(
                        items = newItems,
                        isLoading = false,
                        isError = false,
                        offset = it.offset,
                        hasMorePage = it.hasMore
                    )
                },
                onFailure = {
                    state.copy(
                        isLoading = false,
                        isError = true
                    )
                }
            )
        }
    }
}
