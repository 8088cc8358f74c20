package app.main

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app1001.ui.screens.ScreenLambda
import routes.RouteFunctionReference

/**
 * The search graph's destinations and the manage-subscription content, bound to the navigator's
 * actions. Built as (navigateToDetail, 1, upPress, action), the search graph: its destination
 * shows ScreenLambda's search screen (branch 0).
 */
class NavigatorContent(private vararg val args: Any?) : app.navigation2.GraphDestinations("search_destination") {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(builder: NavGraphBuilder) {
        if (args.getOrNull(1) != 1) return super.invoke(builder)
        val screen = ScreenLambda(RouteFunctionReference(args[0] as (String) -> Unit), 0, args[2], args[3])
        builder.composable("search_destination") { entry -> screen.invoke(entry, currentComposer, 0) }
    }
}
