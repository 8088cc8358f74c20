// Stands in for R8's "N3.k_2" (navigation-compose ComposeNavigator); state is a navigator's protected NavigatorState, whose a marks a transition complete.
package N3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState

val Navigator<*>.state: NavigatorState
    get() = Navigator::class.java.getDeclaredMethod("getState").apply { isAccessible = true }.invoke(this) as NavigatorState

fun NavigatorState.a(entry: NavBackStackEntry) = markTransitionComplete(entry)
