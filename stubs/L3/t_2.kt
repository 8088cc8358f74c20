// Stands in for R8's "L3.t_2" (navigation's NavController): a is its private addEntryToBackStack, reached by reflection (no public member does it).
package L3

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import java.lang.reflect.InvocationTargetException

/** addEntryToBackStack(node, finalArgs, backStackEntry, restoredEntries) */
fun NavController.a(node: NavDestination, finalArgs: Bundle?, backStackEntry: NavBackStackEntry, restoredEntries: List<NavBackStackEntry>) {
    val method = NavController::class.java.getDeclaredMethod(
        "addEntryToBackStack",
        NavDestination::class.java,
        Bundle::class.java,
        NavBackStackEntry::class.java,
        List::class.java,
    ).apply { isAccessible = true }
    try {
        method.invoke(this, node, finalArgs, backStackEntry, restoredEntries)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}
