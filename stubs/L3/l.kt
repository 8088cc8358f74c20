// Stands in for R8's "L3.l" (navigation NavBackStackEntry); b is its destination, c its arguments; l(...) makes one.
package L3

import androidx.navigation.NavBackStackEntry

typealias l = NavBackStackEntry

val NavBackStackEntry.b: androidx.navigation.NavDestination get() = destination
val NavBackStackEntry.c: android.os.Bundle? get() = arguments

/**
 * A new back stack entry without saved state, as NavBackStackEntry.create makes it (its constructor is
 * private; the empty saved state is typed Nothing? so this does not clash with it).
 */
fun l(
    context: android.content.Context?,
    destination: androidx.navigation.NavDestination,
    arguments: android.os.Bundle?,
    hostLifecycleState: androidx.lifecycle.Lifecycle.State,
    viewModelStoreProvider: androidx.navigation.NavViewModelStoreProvider?,
    id: String,
    savedState: Nothing?,
): NavBackStackEntry = NavBackStackEntry.create(context, destination, arguments, hostLifecycleState, viewModelStoreProvider, id, savedState)

/** id */
val NavBackStackEntry.f: String get() = id
