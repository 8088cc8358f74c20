package app.show

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.cast.CastUiState
import app.main.ContentNavigator
import kotlin.jvm.internal.CallableReference
import kotlinx.coroutines.flow.StateFlow

/**
 * A show's page: the show of the route's assetId, opened on its seasonId or episodeId, playing on
 * its own when autoPlay is "true" (its arguments: the page, the compact-layout flag, up,
 * navigateToDetail, the media controls, subscribe, the provider's way, sign-in, the viewer's plan,
 * the purchase's way, the cast state last).
 */
class ShowContent(private vararg val args: Any?) : app.navigation2.DestinationContent(*args) {
    @Composable
    override fun Screen(entry: NavBackStackEntry) {
        val arguments = entry.arguments
        // navigateToDetail is the navigator's bound reference; the page needs the navigator itself.
        val navigator = (args[3] as? CallableReference)?.boundReceiver as? ContentNavigator
        val page = page
        if (page == null || navigator == null) return super.Screen(entry)
        @Suppress("UNCHECKED_CAST")
        ShowDetailRoute(
            page,
            // A shared episode's link names the episode alone: the page's view model reads its show.
            arguments?.getString("assetId").orEmpty(),
            arguments?.getString("seasonId"),
            arguments?.getString("episodeId"),
            arguments?.getString("autoPlay") == "true",
            args[1] == true,
            navigator,
            args[5] as () -> Unit,
            args[6] as app.navigation2.DetailAction,
            args[7] as app.navigation2.DetailNavigatorCallback,
            args[8] as Int,
            args[9] as app.navigation2.DetailAction,
            args.last() as StateFlow<CastUiState>,
        )
    }
}

/** A show's page: the asset, and optionally the season, episode, autoplay and coming-soon flags; shared links name the show, or an episode, by title and id. */
object ShowDestination {
    val arguments = listOf(
        navArgument("assetId") { type = NavType.StringType; defaultValue = "" },
        navArgument("seasonId") { type = NavType.StringType; nullable = true; defaultValue = null },
        navArgument("episodeId") { type = NavType.StringType; nullable = true; defaultValue = null },
        navArgument("autoPlay") { type = NavType.StringType; nullable = true; defaultValue = null },
        navArgument("comingSoon") { type = NavType.StringType; nullable = true; defaultValue = null },
    )
    val deepLinks = listOf(
        navDeepLink { uriPattern = "https://media.example/series/{title}/{assetId}" },
        navDeepLink { uriPattern = "https://media.example/series/{title}/episode/{episodeId}" },
    )
}
