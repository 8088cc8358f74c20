// Stands in for R8's "v.I_2" (animation-core's InfiniteTransition.TransitionAnimationState): a the initial value, b the target, c the type converter, e the running animation, f finished, g start on the next frame, i the transition (whose b asks for a refresh).
package v

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class I_2(
    @JvmField var a: Any?,
    @JvmField var b: Any?,
    @JvmField val c: androidx.compose.animation.core.TwoWayConverter<*, *>,
    @JvmField val i: Transition,
) {
    @JvmField var e: Any? = null
    @JvmField var f: Boolean = false
    @JvmField var g: Boolean = false

    class Transition {
        @JvmField val b: MutableState<Boolean> = mutableStateOf(false)
    }
}
