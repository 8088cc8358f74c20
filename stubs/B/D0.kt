// Stands in for R8's "B.D0" (merged composable lambdas); kind 9 is a back-stack entry's content: its destination's content run for the entry.
package B

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

class D0(@JvmField val captured: Any?, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val entry = captured as NavBackStackEntry
        (entry.destination as N3.e_2).a.invoke(entry, composer, 8)
    }
}
