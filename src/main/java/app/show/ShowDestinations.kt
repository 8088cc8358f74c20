package app.show

import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink

/** A show's page. */
class ShowContent(vararg args: Any?) : app.navigation2.DestinationContent(*args)

/** A show's page: the asset, and optionally the season, episode, autoplay and coming-soon flags; shared links name the show by title and id. */
object ShowDestination {
    val arguments = listOf(
        navArgument("assetId") { type = NavType.StringType },
        navArgument("seasonId") { type = NavType.StringType; nullable = true; defaultValue = null },
        navArgument("episodeId") { type = NavType.StringType; nullable = true; defaultValue = null },
        navArgument("autoPlay") { type = NavType.StringType; nullable = true; defaultValue = null },
        navArgument("comingSoon") { type = NavType.StringType; nullable = true; defaultValue = null },
    )
    val deepLinks = listOf(navDeepLink { uriPattern = "https://media.example/series/{title}/{assetId}" })
}
