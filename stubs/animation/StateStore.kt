// Stands in for Compose animation-core Animatable under the invented name "animation.StateStore"; animateTo is its lowered animateTo$default (target, spec, initial velocity, continuation, default mask).
package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias StateStore = Animatable<Any, AnimationVector>

@Suppress("UNCHECKED_CAST")
fun animateTo(state: StateStore, target: Any, spec: AnimationSpec<*>?, initialVelocity: Any?, continuation: Continuation<Any?>, mask: Int): Any? {
    val block: suspend () -> Any? = {
        when {
            mask and 2 != 0 -> state.animateTo(target)
            mask and 4 != 0 -> state.animateTo(target, spec as AnimationSpec<Any>)
            else -> state.animateTo(target, spec as AnimationSpec<Any>, initialVelocity as Any)
        }
    }
    return block.startCoroutineUninterceptedOrReturn(continuation)
}
