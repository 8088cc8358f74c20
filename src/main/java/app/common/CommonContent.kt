package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navDeepLink
import app1001.ui.screens.ScreenLambda

/**
 * A graph destination's content (EPG, category, manage subscription, about), built as
 * (first, branch, second, third) of ScreenLambda. The about screen (branch 12) is ScreenLambda's;
 * the others keep the generic screen: the EPG page's body is empty in the first commit, the
 * category screen reaches its view model through a Hilt entry point that the activity does not
 * offer, and the graph hands the manage-subscription screen no subscription navigator.
 */
class CommonContent(private vararg val args: Any?) : app.navigation2.DestinationContent(*args) {
    @Composable
    override fun Screen(entry: NavBackStackEntry) {
        if (args[1] == 12) ScreenLambda(args[0], 12, args[2], args[3]).invoke(entry, currentComposer, 0)
        else super.Screen(entry)
    }
}

object SearchDestination {
    val deepLinks = listOf(navDeepLink { uriPattern = "https://media.example/search" })
}
