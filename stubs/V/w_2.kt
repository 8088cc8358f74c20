// Stands in for R8's "V.w_2" (Compose runtime CompositionScopedCoroutineScopeCanceller): a its coroutine scope, cancelled when the holder leaves the composition.
package V

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class w_2(@JvmField val a: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() = a.cancel()

    override fun onAbandoned() = a.cancel()
}
