package app.navigation2

import androidx.compose.runtime.State
import app.feature.login.MagicLoginResult
import androidx.navigation.NavGraph.Companion.findStartDestination
import app.main.ContentNavigator

// The callbacks that AppNavGraph binds for its screens, each to what it acts on.

class NavigatorAction(vararg args: Any?) : GraphAction(*args)
/** Kind 2 (the account settings', once the user signed out or deleted the account) goes back to the app's start. */
class NavigationCallback(vararg args: Any?) : GraphAction(*args) {
    override fun invoke() {
        if (args.getOrNull(2) == 2) (args[1] as ContentNavigator).navigationKey.let { it.popBackStack(it.graph.findStartDestination().id, false) }
    }
}
class MediaNavigationAction(vararg args: Any?) : GraphAction(*args)
class StateAction(vararg args: Any?) : GraphAction(*args)
class StateNavigationAction(vararg args: Any?) : GraphAction(*args)
/** Kind 0 takes the magic sign-in's result: once signed in (or the screen closed) the app goes back to where it was. */
class StateNavigatorAction(vararg args: Any?) : GraphAction(*args), (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (result == null || (result as MagicLoginResult).signedIn) (args[0] as ContentNavigator).pop()
    }
}
class DetailCallback(vararg args: Any?) : GraphAction(*args)
class DetailAction(vararg args: Any?) : GraphAction(*args)
class DetailNavigatorCallback(vararg args: Any?) : GraphAction(*args)
class OnBoardingActions(vararg args: Any?) : GraphAction(*args)
class SpecialPageAction(vararg args: Any?) : GraphAction(*args)

/** The settings screen's content. */
class SettingsContent(vararg args: Any?) : DestinationContent(*args)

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
