package app.navigation2

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State
import app.feature.login.MagicLoginResult
import app1001.common.domain.model.isp.ContentProviderMetadata
import kotlin.jvm.internal.CallableReference
import androidx.navigation.NavGraph.Companion.findStartDestination
import app.main.ContentNavigator
import app.signin.SignInRoutes

// The callbacks that AppNavGraph binds for its screens, each to what it acts on.

/** Kinds 2 and 4 (the profile's rows, of a tab or of a menu): a row opens its entry's route. */
class NavigatorAction(vararg args: Any?) : GraphAction(*args), (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (args[1]) {
            2, 4 -> (args[0] as app.main.ContentNavigator).push((item as app1001.common.domain.model.cms.TopNavigationMenu).route)
        }
    }
}
/** Kind 2 (the account settings', once the user signed out or deleted the account) goes back to the app's start. */
class NavigationCallback(vararg args: Any?) : GraphAction(*args) {
    override fun invoke() {
        if (args.getOrNull(2) == 2) (args[1] as ContentNavigator).navigationKey.let { it.popBackStack(it.graph.findStartDestination().id, false) }
    }
}
class MediaNavigationAction(vararg args: Any?) : GraphAction(*args)
class StateAction(vararg args: Any?) : GraphAction(*args)
/** Kinds 1, 4, 5 and 6 (the channel's, programme's, movie's and show's subscribe): the plans for the page's asset. */
class StateNavigationAction(vararg args: Any?) : GraphAction(*args) {
    override fun invoke() = (args[0] as ContentNavigator).openPlansOfPage()
}
/** Kind 0 takes the magic sign-in's result: once signed in (or the screen closed) the app goes back to home, out of the sign-in's graph. */
class StateNavigatorAction(vararg args: Any?) : GraphAction(*args), (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (result == null || (result as MagicLoginResult).signedIn)
            (args[0] as ContentNavigator).navigationKey.let {
                it.navigate(it.graph.findStartDestination().route!!) { popUpTo(it.graph.id) { inclusive = true } }
            }
    }
}
class DetailCallback(vararg args: Any?) : GraphAction(*args)
/**
 * A detail page's way to where a content can be had: a provider's content (ContentProviderMetadata)
 * opens at its address; anything else (a content to buy, a provider without an address) asks for
 * the plans of the page's asset.
 */
class DetailAction(vararg args: Any?) : GraphAction(*args), (Any?) -> Unit {
    override fun invoke(target: Any?) {
        val navigator = (args[0] as CallableReference).boundReceiver as ContentNavigator
        val address = (target as? ContentProviderMetadata)?.externalUrl
        if (address.isNullOrEmpty()) navigator.openPlansOfPage()
        else navigator.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
/** A detail page's sign-in (asked through "watch for free" or not): for the page's asset, back at its details afterwards. */
class DetailNavigatorCallback(vararg args: Any?) : GraphAction(*args), (Any?) -> Unit {
    override fun invoke() = invoke(false)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(watchForFree: Any?) =
        (args[0] as (String) -> Unit)(SignInRoutes.signIn((args[1] as ContentNavigator).pageAssetId(), false, true))
}

/** The asset of the page on top: a show's or movie's assetId, a programme's or channel's channelId. */
private fun ContentNavigator.pageAssetId(): String =
    navigationKey.currentBackStackEntry?.arguments.let { it?.getString("assetId") ?: it?.getString("channelId") }.orEmpty()

/** Opens the subscription plans for the asset of the page on top. */
private fun ContentNavigator.openPlansOfPage() = navigateToPlans(pageAssetId())
/** Kind 0: leaves the on-boarding for the screen under it. */
class OnBoardingActions(vararg args: Any?) : GraphAction(*args) {
    override fun invoke() {
        if (args[4] == 0) (args[1] as app.main.ContentNavigator).pop()
    }
}
/** Opens a legal page: the even kinds (0, 2, 4) the terms, the odd ones the privacy page. */
class SpecialPageAction(vararg args: Any?) : GraphAction(*args) {
    override fun invoke() {
        val page = if ((args[2] as Int) % 2 == 0) app.legal.TermsPage else app.legal.PrivacyPage
        (args[1] as app.main.ContentNavigator).push(page.route)
    }
}

/** The settings screen's content: ScreenLambda's kind (the last argument) over the others. */
class SettingsContent(vararg args: Any?) : DestinationContent(*args) {
    private val slots = args

    @androidx.compose.runtime.Composable
    override fun Screen(entry: androidx.navigation.NavBackStackEntry) {
        ScreenLambda(slots[6] as Int, slots[0], slots[1], slots[2], slots[3], slots[4], slots[5]).invoke(entry)
    }
}

/** Callbacks shared by the menu screens. */
object NavCallbacks {
    val myContentAction = StateAction()
}

/** Reads the navigation states that AppNavGraph passes on as values. */
object NavStates {
    /** The int that [state] holds, 0 when it holds none. */
    fun readInt(state: State<*>): Int = (state.value as? Number)?.toInt() ?: 0
}

/** The back action of the profile and language screens. */
typealias CallbackAdapter = () -> Unit
