/*
 * Puts a successful page of recommendations into page state as one grid container, replacing the
 * whole container list. A failure is only logged at debug level and leaves state unchanged.
 */
package app.page

import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.flow.update
import paging.PagedResult

import timber.log.Timber

class RecommendationsLambda(
    private val viewModel: PageViewModel,
) {

    suspend operator fun invoke(result: Result<PagedResult<*>>) {
        result.onSuccess { recommendations ->
            viewModel.state.update {
                // The new page is copied from viewModel.page, not from the state's current page.
                // The container reuses the page title and stores showId as its shortTitle.
                it.copy(
                    page = viewModel.page.copy(
                        containerList = listOf(
                            Container(
                                title = viewModel.page.title,
                                template = Container.Template.Grid(Container.ItemType.ShowRecommendations),
                                items = recommendations.items,
                                shortTitle = viewModel.showId,
                            )
                        ),
                    )
                )
            }
        }.onFailure { error ->
            Timber.d(error)
        }
    }
}
