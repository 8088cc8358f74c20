package app.navigation

import androidx.navigation.NavType
import androidx.navigation.navArgument

/** The subscription screen's route: where the user came from and the plan to show. */
object SubscriptionRoute {
    val arguments = listOf(
        navArgument("subscription_source") { type = NavType.StringType; defaultValue = "" },
        navArgument("package_code") { type = NavType.IntType; defaultValue = 0 },
    )
}
