package app.mycontent

import android.app.Application
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.content.state.ContentViewModel
import app.di.factory.BaseApplication
import app.di.factory.ProviderFactory
import app.home.ViewModelFactory
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Page
import watchlist.WatchlistScreen

/**
 * Registers the "my-content" screen of [page]: the user's favourites ([WatchlistScreen]), loaded by
 * the page's [ContentViewModel]; a tap on a card opens its detail page through [navigateToDetail]
 * (a route), the top bar's action is [action], and browsing from the empty list goes back up
 * ([upPress]).
 */
fun NavGraphBuilder.myContentScreen(page: Page, navigateToDetail: Any?, upPress: Any?, action: Any?) {
    composable("my-content") {
        val application = LocalContext.current.applicationContext as Application
        val component = (application as BaseApplication).component
        val viewModel: ContentViewModel =
            viewModel(key = "my-content/" + page.id, factory = ViewModelFactory(1, ProviderFactory(component, 1, 0).get(), page))
        @Suppress("UNCHECKED_CAST")
        val open = navigateToDetail as? (String) -> Unit
        WatchlistScreen(
            viewModel,
            { item -> if (item is app1001.common.domain.model.Asset) open?.invoke((if (item is Show) "show/" else "movie/") + item.id) },
            { (action as? () -> Unit)?.invoke() },
            { (upPress as? () -> Unit)?.invoke() },
        )
    }
}
