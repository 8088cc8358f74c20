// Stands in for R8's "B.D0", a class of merged composable lambdas told apart by [kind]; kind 9 is a back-stack entry's content (its destination's content run for the entry), the others draw the composable they are given.
package B

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

class D0(private val target: Any?, private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 9) {
            val entry = target as NavBackStackEntry
            (entry.destination as N3.e_2).a.invoke(entry, composer, 8)
            return
        }
        (target as? (Composer, Int) -> Unit)?.invoke(composer, changed)
    }
}
