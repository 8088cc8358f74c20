// Stands in for R8's "Ae.j_2" (merged DisposableEffect lambdas); kind 11 is the nav host's: when its content leaves, each entry in transition (a state of entries) has finished its transition on the navigator.
package Ae

import androidx.navigation.compose.DialogNavigator
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import N3.a
import N3.state

class j_2(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?, @JvmField val third: Any?) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() {
            val navigator = third as DialogNavigator
            ((first as State<*>).value as Iterable<*>).forEach { navigator.state.a(it as NavBackStackEntry) }
        }
    }
}
