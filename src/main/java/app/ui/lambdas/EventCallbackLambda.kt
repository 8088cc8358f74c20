package app.ui.lambdas

import app.R
import app.main.ContentNavigator
import app.main.create
import app.catalog.CategoryDestination
import app.category.CategorySource
import app.category.PageType
import app1001.common.domain.model.Season
import app1001.common.domain.model.cms.Container
import app1001.common.feature.contentdetail.show.ShowDetailEvent

/**
 * A one-argument callback of the show's page, bound to [target]; [kind] 25 sends a picked season
 * to the page (target: the page's event handler), 26 opens the "see all" page of a recommended
 * container (its shortTitle holds the show's id; target: the navigator), titled as the app's
 * other recommendation pages are.
 */
class EventCallbackLambda(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            25 -> (target as (ShowDetailEvent) -> Unit)(ShowDetailEvent.SeasonSelected(value as Season))
            26 -> {
                val container = value as Container
                val navigator = target as ContentNavigator
                navigator.navigateToSeeAll(
                    CategoryDestination.create(navigator.context.getString(R.string.more_like_this), container.shortTitle, CategorySource.RECOMMENDATIONS, PageType.RECOMMENDATIONS, false)
                )
            }
        }
    }
}
