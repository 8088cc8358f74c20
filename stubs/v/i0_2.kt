// Stands in for R8's "v.i0_2" (animation-core Transition.TransitionAnimationState): h is its value state.
package v

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State

typealias i0_2 = Transition<*>.TransitionAnimationState<*, *>

val Transition<*>.TransitionAnimationState<*, *>.h: State<*> get() = this
