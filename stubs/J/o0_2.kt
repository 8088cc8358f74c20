// Stands in for R8's "J.o0_2" (the cursor's blink effect, a suspend lambda of foundation's cursor modifier): runs the animation's blink.
package J

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class o0_2(val animation: L.n_2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = animation.snapToVisibleAndAnimate()
}
