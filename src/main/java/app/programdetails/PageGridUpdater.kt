/*
 * Turns a paged result into the details screen's page content. On success it swaps the page's
 * containers for a single wide-item grid titled after the page; a failure leaves the state
 * unchanged.
 */
package app.programdetails

import app1001.common.domain.model.cms.Container
import paging.PagedResult
import kotlinx.coroutines.flow.update

class PageGridUpdater(private val viewModel: ProgramDetailsViewModel) {

    suspend fun update(result: Result<PagedResult<*>>) {
        if (result.isFailure) return

        val items = result.getOrThrow().items
        viewModel.uiState.update { currentUiState ->
            val container = Container(
                title = viewModel.page.title,
                template = Container.Template.Grid(Container.ItemType.Wide),
                items = items,
                contentId = viewModel.contentId,
            )

            // Built from viewModel.page rather than the current state's page, so each result
            // replaces the grid instead of adding to it.
            currentUiState.copy(
                page = viewModel.page.copy(
                    // Reset items to a single grid container
                    containerList = listOf(container),
                )
            )
        }
    }
}
