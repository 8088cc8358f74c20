package app.mycontent

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.content.state.ContentViewModel
import app.main.ContentNavigator
import app.navigation.ScreenContentLambda
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Page

/**
 * Registers the "my-content" screen of [page]: the user's favourites, shown by the code's
 * watchlist content ([ScreenContentLambda]). A tap on a card opens its detail page by its kind
 * through [navigateToDetail] (a route), or in edit mode removes it from the favourites; the top
 * bar's pencil enters edit mode ([action], the graph's My List action, has no body in the code); browsing from the empty list goes back up
 * ([upPress]).
 */
fun NavGraphBuilder.myContentScreen(page: Page, navigateToDetail: Any?, upPress: Any?, action: Any?) {
    @Suppress("UNCHECKED_CAST")
    val open = navigateToDetail as? (String) -> Unit
    composable("my-content") { entry ->
        @Suppress("UNCHECKED_CAST")
        val content = remember(entry) {
            ScreenContentLambda(
                page,
                { item: Any? ->
                    if (item is Asset) {
                        val viewModel = entry.myContent()
                        if (viewModel.uiState().value.isInEditMode) viewModel.removeFavorite(item)
                        else open?.invoke(ContentNavigator.detailRoute(item))
                    }
                },
                { entry.myContent().enterEditMode() },
                { (upPress as? () -> Unit)?.invoke() },
            )
        }
        content(entry, currentComposer, 0)
    }
}

/** The entry's My List view model, which its screen made when it showed. */
private fun NavBackStackEntry.myContent(): ContentViewModel =
    ViewModelProvider.create(viewModelStore, object : ViewModelProvider.Factory {})[ContentViewModel::class]
