// Stands in for R8's "B.A_2" (merged composable lambdas of navigation-compose); kind 11 is a NavHost entry's content: the entry's destination drawn in its animated scope.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package B

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

class A_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val entry = b as NavBackStackEntry
        val content = (entry.destination as ComposeNavigator.Destination).content
        (content as (Any?, Any?, Any?, Any?) -> Any?).invoke(a, entry, composer as Composer, 0)
        return Unit
    }
}
