package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navDeepLink
import app1001.ui.screens.ScreenLambda
import routes.RouteFunctionReference

/**
 * A graph destination's content (EPG, category, manage subscription, about), built as
 * (first, branch, second, third) of ScreenLambda. The category (branch 3), about (branch 12),
 * EPG (branch 15) and manage-subscription (branch 1, its subscription navigator first) screens are
 * ScreenLambda's.
 */
class CommonContent(private vararg val args: Any?) : app.navigation2.DestinationContent(*args) {
    @Composable
    override fun Screen(entry: NavBackStackEntry) {
        if (args[1] == 1 || args[1] == 3 || args[1] == 12) ScreenLambda(args[0], args[1] as Int, args[2], reference(args[3])).invoke(entry, currentComposer, 0)
        // The EPG takes navigateToDetail second and the graph's media controls third.
        else if (args[1] == 15) ScreenLambda(args[0], 15, reference(args[2]), args[3]).invoke(entry, currentComposer, 0)
        else super.Screen(entry)
    }

    /** A one-argument function the graph binds (the navigator's navigateToDetail) as the reference the screens take. */
    @Suppress("UNCHECKED_CAST")
    private fun reference(arg: Any?): Any? =
        if (arg is Function1<*, *> && arg !is RouteFunctionReference) RouteFunctionReference(arg as (String) -> Unit) else arg
}

object SearchDestination {
    val deepLinks = listOf(navDeepLink { uriPattern = "https://media.example/search" })
}
