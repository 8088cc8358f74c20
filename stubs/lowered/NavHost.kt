// Helper of the code that calls navigation-compose's NavHost in its compiled form (controller, start, modifier, route, builder, composer, changed, defaults).
package lowered

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

fun NavHost(
    navController: NavHostController, startDestination: String, modifier: Modifier?, route: String?,
    builder: (NavGraphBuilder) -> Unit, composer: Composer, changed: Int, defaults: Int,
) = composeIn(composer) {
    androidx.navigation.compose.NavHost(navController, startDestination, modifier ?: Modifier, route = route, builder = builder)
}
