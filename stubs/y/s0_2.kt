// Stands in for R8's "y.s0_2" (the scroll-by coroutine of a scrollable node): scrolls by (x, y).
package y

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class s0_2(val node: u0_2, val x: Float, val y: Float, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
