package app.ui

import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.main.ContentNavigator
import app.navigation2.GraphAction

/**
 * The subscription deep link graph's destinations: its start, "subscription_destination_deeplink",
 * opens the subscription plans in its place, through the navigator that [action] acts on (its
 * first value).
 */
class GraphContent(val action: Any?, val kind: Int) : app.navigation2.GraphDestinations("subscription_destination_deeplink") {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("subscription_destination_deeplink") {
            val navigator = (action as GraphAction).args[0] as ContentNavigator
            LaunchedEffect(Unit) {
                navigator.popBackStackTo("subscription_deeplink", true)
                // The link's plans open over home, where back and a redeemed voucher return.
                navigator.navigate(navigator.navigationKey.graph.findStartDestination().route!!, true)
                navigator.navigate("subscription", true)
            }
        }
    }
}
