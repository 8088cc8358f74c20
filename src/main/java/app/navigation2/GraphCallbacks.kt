package app.navigation2

import androidx.compose.runtime.State

// The callbacks that AppNavGraph binds for its screens, each to what it acts on.

class NavigatorAction(vararg args: Any?) : GraphAction(*args)
class NavigationCallback(vararg args: Any?) : GraphAction(*args)
class MediaNavigationAction(vararg args: Any?) : GraphAction(*args)
class StateAction(vararg args: Any?) : GraphAction(*args)
class StateNavigationAction(vararg args: Any?) : GraphAction(*args)
class StateNavigatorAction(vararg args: Any?) : GraphAction(*args)
class DetailCallback(vararg args: Any?) : GraphAction(*args)
class DetailAction(vararg args: Any?) : GraphAction(*args)
class DetailNavigatorCallback(vararg args: Any?) : GraphAction(*args)
class OnBoardingActions(vararg args: Any?) : GraphAction(*args)
class SpecialPageAction(vararg args: Any?) : GraphAction(*args)
class SignInNavigatorAction(vararg args: Any?) : GraphAction(*args)
class SignInNavigation(vararg args: Any?) : GraphAction(*args)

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
