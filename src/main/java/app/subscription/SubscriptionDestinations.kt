package app.subscription

import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink

/** A subscription page's content (plans, sign-in). */
class SubscriptionContent(vararg args: Any?) : app.navigation2.DestinationContent(*args)

object SubscriptionDestination {
    val arguments = listOf(navArgument("assetId") { type = NavType.StringType; nullable = true; defaultValue = null })
}

object SubscriptionDeeplinkDestination {
    val deepLinks = listOf(navDeepLink { uriPattern = "https://media.example/subscription" })
}

object PackageDetailsDestination {
    val arguments = listOf(
        navArgument("package_code") { type = NavType.StringType },
        navArgument("subscription_source") { type = NavType.StringType },
        navArgument("subscription_id") { type = NavType.StringType },
    )
}

/** The subscription graph's destinations. */
class SubscriptionGraph(vararg args: Any?) : app.navigation2.GraphDestinations("subscription_destination")

/** The voucher graph's destinations. */
class VoucherGraph(vararg args: Any?) : app.navigation2.GraphDestinations("voucher_destination")
