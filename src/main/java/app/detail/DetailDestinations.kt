package app.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navDeepLink
import app.cast.CastUiState
import app.home.ContainersScreen
import app.main.CallbackAdapter
import app.main.ContentNavigator
import app.movie.detail.MovieDetailScreen
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Page
import kotlinx.coroutines.flow.StateFlow
import ui.programdetail.ProgramDetailRoute

/** A CMS page's or a detail page's content. */
class DetailContent(private vararg val arguments: Any?) : app.navigation2.DestinationContent(*arguments) {
    /**
     * A movie's page shows the movie; a CMS page (the home template) with containers shows their
     * rows; a tap on a card opens the asset's detail page through navigateToDetail (the page
     * destination's third argument), a row's "See all" its category page through the navigator
     * that navigateToSeeAll (the sixth) is bound to, as CallbackAdapter kind 9 builds the route.
     */
    @Composable
    override fun Screen(entry: NavBackStackEntry) {
        val page = page
        if (page?.template == Page.Template.MOVIE_DETAIL) {
            @Suppress("UNCHECKED_CAST")
            MovieDetailScreen(
                page, entry.arguments?.getString("assetId").orEmpty(), { (arguments[2] as? () -> Unit)?.invoke() },
                { route -> (arguments[3] as? (String) -> Unit)?.invoke(route) }, arguments.last() as? StateFlow<CastUiState>,
            )
            return
        }
        if (page?.template == Page.Template.PROGRAM_DETAIL) {
            val arguments = entry.arguments
            @Suppress("UNCHECKED_CAST")
            val navigateToDetail = this.arguments[3] as? (String) -> Unit
            val channelId = arguments?.getString("channelId").orEmpty()
            @Suppress("UNCHECKED_CAST")
            ProgramDetailRoute(
                page, channelId, arguments?.getString("programId"),
                arguments?.getString("start")?.toLongOrNull() ?: 0L, arguments?.getString("end")?.toLongOrNull() ?: 0L,
                onSelect = { navigateToDetail?.invoke(ContentNavigator.detailRoute(it)) },
                onSubscribe = this.arguments[5] as app.navigation2.StateNavigationAction,
                onLogin = this.arguments[8] as app.navigation2.DetailNavigatorCallback,
                onExternalPlay = this.arguments[6] as app.navigation2.DetailAction,
                onRestrictedPlay = this.arguments[9] as app.navigation2.DetailAction,
                castStateFlow = this.arguments[10] as StateFlow<CastUiState>,
            )
            return
        }
        if (page == null || page.template != Page.Template.HOME || page.containerList.isEmpty()) {
            super.Screen(entry)
        } else {
            @Suppress("UNCHECKED_CAST")
            val navigateToDetail = arguments[2] as? (String) -> Unit
            val open: (Asset) -> Unit = { navigateToDetail?.invoke(ContentNavigator.detailRoute(it)) }
            Box(Modifier.testTag("destination_" + entry.destination.route.orEmpty())) {
                val navigator = (arguments[5] as kotlin.jvm.internal.CallableReference).boundReceiver
                ContainersScreen(page, PaddingValues(), open, open, CallbackAdapter(9, navigator))
            }
        }
    }
}

object MovieArguments {
    val assetId: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }
    val autoPlay: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true; defaultValue = null }
}

/** A movie's page; shared links name the movie by title and id. */
object MovieDestination {
    val deepLinks = listOf(navDeepLink { uriPattern = "https://media.example/movie/{title}/{assetId}" })
}
