package app.subscription

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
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
        navArgument("package_code") { type = NavType.IntType },
        navArgument("subscription_source") { type = NavType.StringType },
        navArgument("subscription_id") { type = NavType.StringType },
    )
}

/** The package details screen's close (package, source, 0): back to where it was opened from. */
class PackageDetailsBack(private val back: () -> Unit) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(packageCode: Any?, source: Any?, unused: Any?): Any? = back()
}

/**
 * The subscription graph's destinations, as the code's [app.navigation.ComposeLambdas] (its case 0)
 * registers them: its start, "subscription_destination", is the subscription screen
 * ([app.navigation.ScreenContentLambda]'s case 0) with the graph's way back, its two page actions
 * and its purchase ([args] in that order, then the lambda kind).
 */
class SubscriptionGraph(private vararg val args: Any?) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        app.navigation.ComposeLambdas(args[0], args[1], args[2], args[3], args[4] as Int).invoke(builder)
    }
}

/**
 * The voucher graph's destinations: its start, "voucher_destination", is the code's voucher
 * screen ([app.navigation.ComposeLambdaHolder]'s case 0) with the graph's way back, its two page
 * actions, its purchase and where it moves on to once a voucher is activated ([args] in that
 * order, then the lambda kind).
 */
class VoucherGraph(private vararg val args: Any?) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        val content = app.navigation.ComposeLambdaHolder(args[0], args[1], args[2], args[3], args[4], 0)
        builder.composable("voucher_destination") { entry -> content(entry, currentComposer, 0) }
    }
}
