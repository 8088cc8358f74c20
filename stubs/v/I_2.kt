// Stands in for R8's "v.I_2" (animation-core's InfiniteTransition.TransitionAnimationState): a the initial value, b the target, c the type converter, d its current value, e the running animation (c its target, f its value at a play time, c(t) whether it has finished), f finished, g start on the next frame, h its start offset, i the transition (whose b asks for a refresh).
package v

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class I_2(
    @JvmField var a: Any?,
    @JvmField var b: Any?,
    @JvmField val c: androidx.compose.animation.core.TwoWayConverter<*, *>,
    @JvmField val i: Transition,
) {
    @JvmField val d: MutableState<Any?> = mutableStateOf(a)
    lateinit var e: TargetBasedAnimation<Any?, AnimationVector>
    @JvmField var f: Boolean = false
    @JvmField var g: Boolean = false
    @JvmField var h: Long = 0L

    class Transition {
        @JvmField val b: MutableState<Boolean> = mutableStateOf(false)
    }
}

/** targetValue */
val TargetBasedAnimation<Any?, AnimationVector>.c: Any?
    get() = targetValue

/** getValueFromNanos */
fun TargetBasedAnimation<Any?, AnimationVector>.f(playTimeNanos: Long): Any? = getValueFromNanos(playTimeNanos)

/** isFinishedFromNanos */
fun TargetBasedAnimation<Any?, AnimationVector>.c(playTimeNanos: Long): Boolean = isFinishedFromNanos(playTimeNanos)
