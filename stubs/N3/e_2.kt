// Stands in for R8's "N3.e_2" (navigation-compose ComposeNavigator.Destination): a is its content.
package N3

import androidx.navigation.NavDestination
import androidx.navigation.Navigator

open class e_2(navigator: Navigator<*>, @JvmField val a: Function3<Any?, Any?, Any?, Any?>) : NavDestination(navigator)
