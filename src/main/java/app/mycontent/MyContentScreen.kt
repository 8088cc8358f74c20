package app.mycontent

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.ScreenContentLambda
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Page

/**
 * Registers the "my-content" screen of [page]: the user's favourites, shown by the code's
 * watchlist content ([ScreenContentLambda]); a tap on a card opens its detail page through
 * [navigateToDetail] (a route), the top bar's action is [action], and browsing from the empty list
 * goes back up ([upPress]).
 */
fun NavGraphBuilder.myContentScreen(page: Page, navigateToDetail: Any?, upPress: Any?, action: Any?) {
    @Suppress("UNCHECKED_CAST")
    val open = navigateToDetail as? (String) -> Unit
    val onItemClick: (Any?) -> Unit = { item ->
        if (item is app1001.common.domain.model.Asset) open?.invoke((if (item is Show) "show/" else "movie/") + item.id)
    }
    @Suppress("UNCHECKED_CAST")
    val content = ScreenContentLambda(
        page,
        onItemClick,
        { (action as? () -> Unit)?.invoke() },
        { (upPress as? () -> Unit)?.invoke() },
    )
    composable("my-content") { entry -> content(entry, currentComposer, 0) }
}
