// Stands in for R8's "E.N_2" (merged DisposableEffect results): a the captured value, b which effect built it; kind 1 (a lazy layout's prefetch) takes the prefetch state's handle provider back on dispose, the others leave nothing to undo.
package E

import androidx.compose.runtime.DisposableEffectResult

class N_2(@JvmField val a: Any?, @JvmField val b: Int) : DisposableEffectResult {
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    override fun dispose() {
        if (b == 1) {
            LazyPrefetchAccess.setHandleProvider(a as d0_2, null)
        }
    }
}
