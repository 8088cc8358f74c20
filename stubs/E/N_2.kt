// Stands in for R8's "E.N_2" (merged DisposableEffect results): a the captured value, b which effect built it; disposing leaves nothing to undo.
package E

import androidx.compose.runtime.DisposableEffectResult

class N_2(@JvmField val a: Any?, @JvmField val b: Int) : DisposableEffectResult {
    override fun dispose() {}
}
