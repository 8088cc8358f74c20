/*
 * Merges each paged load result into a container's state by appending the page's items as they
 * come, duplicates included. The first item of the page decides whether the grid shows movies or
 * shows. The view model's pageType string picks the item shape of the grid template. A failed
 * result leaves items, offset and template untouched, and only clears loading and raises the error
 * flag.
 */
package app.category

import app1001.common.domain.model.Asset
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Container
import elbedor.model.AssetType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import paging.PagedResult

class ItemsEmitter(private val viewModel: ContainerViewModel) : FlowCollector<Result<PagedResult<Any>>> {
    /**
     * On success, the result's offset and hasMore replace the state's values.
     */
    override suspend fun emit(value: Result<PagedResult<Any>>) {
        // update retries the lambda if the state changed in the meantime, so the merge is always
        // computed against the latest items.
        viewModel.uiState.update { state ->
            value.fold(
                onSuccess = { it ->
                    val newItems = state.items + it.items
                    val asset = it.items.firstOrNull() as Asset?
                    val assetType = when (asset) {
                        // An empty page keeps the current type, or counts as shows when nothing is
                        // loaded yet. The cast above throws if the first item is not an Asset.
                        null -> if (state.items.isEmpty()) AssetType.SHOW else state.assetType
                        is Movie -> AssetType.MOVIE
                        is Show, is Episode -> AssetType.SHOW
                        else -> AssetType.MOVIE
                    }

                    // Unknown page types fall back to CATEGORY
                    val pageType = when (viewModel.pageType) {
                        "RECOMMENDATIONS" -> PageType.RECOMMENDATIONS
                        "WIDE" -> PageType.WIDE
                        "CONTINUE_WATCHING" -> PageType.CONTINUE_WATCHING
                        "CATEGORY" -> PageType.CATEGORY
                        "PORTRAIT" -> PageType.PORTRAIT
                        else -> PageType.CATEGORY
                    }
                    val ovpItemType = when (pageType) {
                        // For example, a pageType of "WIDE" or "RECOMMENDATIONS" gives Grid(Wide).
                        PageType.WIDE, PageType.RECOMMENDATIONS -> Container.ItemType.Wide
                        PageType.PORTRAIT -> Container.ItemType.Portrait
                        // An unrecognised pageType string maps to CATEGORY above and so ends up
                        // here, giving Grid(Category), the same template CategoryDataState starts
                        // with.
                        PageType.CATEGORY, PageType.CONTINUE_WATCHING -> Container.ItemType.Category
                    }
                    val gridTemplate = Container.Template.Grid(ovpItemType)

                    state.copy(
                        items = newItems,
                        isLoading = false,
                        isError = false,
                        offset = it.offset,
                        hasMorePage = it.hasMore,
                        assetType = assetType,
                        template = gridTemplate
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
