package app.main

import android.content.Context
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import android.net.Uri
import app.catalog.CategoryDestination
import app.category.CategorySource
import app.category.PageType
import app.activation.ActivationEvent
import app.header.AccountOpened
import app.header.HelpOpened
import app.header.LoginClicked
import app.header.ProfileClicked
import app.header.SettingsClicked
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Program
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Page
import app.signin.SignInRoutes
import launcher.SignInLauncher

/**
 * Moves the main screen's content between destinations: the tabs, the detail and "see all"
 * pages, sign-in and the subscription pages. [navigationKey] is the NavHost's controller.
 */
class ContentNavigator(val navigationKey: NavHostController, val context: Context) : SignInLauncher {
    /** Navigates to [route]; with [singleTop] a route already on top is not stacked again. */
    fun navigate(route: String, singleTop: Boolean) {
        navigationKey.navigate(route) { launchSingleTop = singleTop }
    }

    /** Opens a tab: back to the graph's start, keeping each tab's state. */
    fun navigateWithPopUp(route: String, options: NavOptionsAction) {
        navigationKey.navigate(route) {
            popUpTo(navigationKey.graph.findStartDestination().id) { saveState = options.saveState }
            launchSingleTop = true
            restoreState = options.saveState
        }
    }

    /** Opens [route] over the current destination ([singleTop]: not again when already on top). */
    fun push(route: String, singleTop: Boolean = false) = navigate(route, singleTop)

    fun navigateTo(route: String, singleTop: Boolean) = navigate(route, singleTop)

    /** Opens [asset]'s detail page, by its [detailRoute]. */
    fun navigateToAsset(asset: Asset) = navigateToDetail(detailRoute(asset))

    /** Pops the back stack down to [route], with it too when [inclusive]. */
    fun popBackStackTo(route: String, inclusive: Boolean) = navigationKey.popBackStack(route, inclusive)

    fun upPress() {
        navigationKey.navigateUp()
    }

    fun pop() {
        navigationKey.popBackStack()
    }

    /** Pops the top entry when more than the start and one page are stacked. */
    fun popBackStackIfDeep() {
        if (navigationKey.currentBackStack.value.size > 2) navigationKey.popBackStack()
    }

    /** Opens the detail page of an asset, by its detail route. */
    fun navigateToDetail(route: String) = navigate(route, true)

    /** Opens the "see all" page of a rail, by its category route. */
    fun navigateToSeeAll(route: String) = navigate(route, true)

    /** Opens the details of the package [packageCode] for the user's subscription [subscriptionId], after sign-in. */
    fun openPlans(packageCode: Int, subscriptionId: String?) {
        navigate("subscription_package_details/" + packageCode + "/sign-in/" + Uri.encode(subscriptionId.orEmpty().ifEmpty { packageCode.toString() }), true)
    }

    /** Opens the subscription plans for [page] (the ISP's premium package when [fromIsp]). */
    fun navigateToSubscription(page: Page, fromIsp: Boolean) = navigateToPlans(page.id)

    /** Opens the subscription plans that play the asset [assetId]. */
    fun navigateToPlans(assetId: String) = navigate("subscription?assetId=" + assetId, true)

    override fun navigateToSignIn(assetId: String, proceedToSubscription: Boolean, backToContentDetails: Boolean) =
        navigate(SignInRoutes.signIn(assetId, proceedToSubscription, backToContentDetails), true)

    /** Opens the subscription plans for the flow [flowKey] (the asset that needs them). */
    override fun navigateToSubscription(source: Int, proceedAfterSignIn: Boolean, assetId: String?, flowKey: String) =
        navigateToPlans(flowKey)

    override fun navigateToVoucher() = navigate("voucher_screen", true)

    /** The header's actions: each opens its page. */
    fun invoke(action: ActivationEvent) {
        when (action) {
            LoginClicked -> navigate(SIGN_IN, true)
            // Without a profile page in the configuration, the user's account is their profile.
            ProfileClicked -> navigate(if (holds(navigationKey.graph, "profile")) "profile" else "account_settings_route", true)
            SettingsClicked -> navigate("app_settings", true)
            AccountOpened -> navigate("account_settings_route", true)
            HelpOpened -> navigate("help", true)
            else -> {}
        }
    }

    private fun holds(graph: NavGraph, route: String): Boolean = graph.any { it.route == route || (it is NavGraph && holds(it, route)) }

    companion object {
        /** [asset]'s detail route: a show's, an episode's within its show, a programme's on its channel, a channel's (a live catalogue asset's too), else a movie's. */
        fun detailRoute(asset: Asset): String = when (asset) {
            is Show -> "show/" + asset.id
            is Episode -> "show/" + asset.showId + "?season=" + asset.seasonId + "&episode=" + asset.id
            is Program -> "program/" + asset.channelId + "?program=" + asset.mediaId + "&startTime=" + asset.startTime + "&endTime=" + asset.endTime
            is Channel -> "channel/" + asset.id
            is Movie -> (if (asset.isLive) "channel/" else "movie/") + asset.id
            else -> "movie/" + asset.id
        }

        /** The sign-in, its arguments filled: neither on to subscribe nor back to an asset's details. */
        const val SIGN_IN = "sign-in?proceed_to_subscription=false&back_to_content_details=false"
    }
}

/** How a tab switch treats the back stack: save and restore each tab's state, or not. */
enum class NavOptionsAction(val saveState: Boolean) {
    SAVE_STATE_OPTIONS(true),
    PLAIN_OPTIONS(false),
}

/**
 * The "see all" route of a container: continue watching and recommendations are opened by their
 * source's name, a category by its [query]; [layout] picks the cells. A live container's page
 * ([isLive]) is marked live.
 */
fun CategoryDestination.create(title: String, query: String, source: CategorySource, layout: PageType, isLive: Boolean): String {
    val categoryId = if (source == CategorySource.CATEGORY) query else source.name
    return "category/" + Uri.encode(categoryId) + "?type=" + layout.name + "&title=" + Uri.encode(title) + "&liveContent=" + isLive
}
