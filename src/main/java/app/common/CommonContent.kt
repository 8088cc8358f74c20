package app.common

import androidx.navigation.navDeepLink

/** A graph destination's content (EPG, category, manage subscription, about). */
class CommonContent(vararg args: Any?) : app.navigation2.DestinationContent(*args)

object SearchDestination {
    val deepLinks = listOf(navDeepLink { uriPattern = "https://media.example/search" })
}
