package app.navigation2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app1001.common.domain.model.cms.Page
import lowered.composeIn
import theme.LocalAppColors

/**
 * The content of a graph destination in the form navigation-compose runs it (scope, back-stack
 * entry, composer, changed flags): the screen of the page among [args], or of the destination.
 */
abstract class DestinationContent(private vararg val args: Any?) : (Any?, Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) =
        composeIn(composer) { Screen(entry as NavBackStackEntry) }

    /** The page this content shows, when it was given one. */
    val page: Page? get() = args.firstOrNull { it is Page } as Page?

    @Composable
    open fun Screen(entry: NavBackStackEntry) {
        val route = entry.destination.route.orEmpty()
        DestinationScreen(page?.title?.takeIf { it.isNotEmpty() } ?: route.substringBefore('/').substringBefore('?'), route, entry)
    }
}

/** A destination's screen: its title, and the arguments it was opened with. */
@Composable
fun DestinationScreen(title: String, route: String, entry: NavBackStackEntry?) {
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxSize().padding(16.dp).testTag("destination_$route"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, color = colors.onBackground, fontSize = 22.sp)
        val arguments = entry?.arguments
        arguments?.keySet()?.filter { !it.startsWith("android-support-nav") }?.sorted()?.forEach { key ->
            Text("$key: ${arguments.get(key)}", color = colors.textSecondary)
        }
    }
}

/** A nested graph's destinations: its start destination, [startRoute], shows the graph's screen. */
abstract class GraphDestinations(private val startRoute: String) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable(startRoute) { entry -> DestinationScreen(startRoute.substringBefore('_'), startRoute, entry) }
    }
}

/** An action of a screen of the graph, bound to what it acts on ([args]); the screens hold it as their callback. */
abstract class GraphAction(vararg val args: Any?) : () -> Unit {
    override fun invoke() {}
}
