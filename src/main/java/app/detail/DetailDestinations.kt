package app.detail

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.navDeepLink

/** A CMS page's or a detail page's content. */
class DetailContent(vararg args: Any?) : app.navigation2.DestinationContent(*args)

object MovieArguments {
    val assetId: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }
    val autoPlay: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true; defaultValue = null }
}

/** A movie's page; shared links name the movie by title and id. */
object MovieDestination {
    val deepLinks = listOf(navDeepLink { uriPattern = "https://media.example/movie/{title}/{assetId}" })
}
