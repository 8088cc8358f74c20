// Stands in for R8's "L3.l" (navigation NavBackStackEntry); b is its destination, c its arguments.
package L3

import androidx.navigation.NavBackStackEntry

typealias l = NavBackStackEntry

val NavBackStackEntry.b: androidx.navigation.NavDestination get() = destination
val NavBackStackEntry.c: android.os.Bundle? get() = arguments
