package app.main

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app1001.ui.screens.ScreenLambda
import android.net.Uri
import managesubscription.ManageSubscriptionEvent
import routes.RouteFunctionReference
import routes.SubscriptionNavigator

/**
 * The search graph's destinations and the manage-subscription content, bound to the navigator's
 * actions. Built as (navigateToDetail, 1, upPress, action), the search graph: its destination
 * shows ScreenLambda's search screen (branch 0). Built as (navigator, 5, ...), the
 * manage-subscription screen's navigator: subscribing opens the plans, the details open the
 * subscription's package details, closing goes back.
 */
class NavigatorContent(private vararg val args: Any?) : app.navigation2.GraphDestinations("search_destination"), SubscriptionNavigator {
    override fun onEffect(effect: Any?) {
        val navigator = args[0] as ContentNavigator
        when (effect) {
            ManageSubscriptionEvent.Subscribe -> navigator.navigate("subscription", true)
            ManageSubscriptionEvent.Close -> navigator.pop()
            is ManageSubscriptionEvent.ShowDetails -> effect.subscription.let {
                navigator.navigate(
                    "subscription_package_details/" + it.packageCode + "/" + (it.source?.name ?: "none") + "/" +
                        Uri.encode(it.code.ifEmpty { it.packageCode.toString() }),
                    true,
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(builder: NavGraphBuilder) {
        if (args.getOrNull(1) != 1) return super.invoke(builder)
        val screen = ScreenLambda(RouteFunctionReference(args[0] as (String) -> Unit), 0, args[2], args[3])
        builder.composable("search_destination") { entry -> screen.invoke(entry, currentComposer, 0) }
    }
}
