// Stands in for R8's "v.l0_2" (animation-core Transition): i is its list of animations, j of child transitions (the live lists behind animations and transitions), c its current state, f its segment, a animateTo(targetState) in its compiled form.
package v

import androidx.compose.animation.core.Transition

typealias l0_2 = Transition<*>

@Suppress("UNCHECKED_CAST")
val Transition<*>.i: MutableList<Any?> get() = animations as MutableList<Any?>

@Suppress("UNCHECKED_CAST")
val Transition<*>.j: MutableList<Any?> get() = transitions as MutableList<Any?>

/** currentState */
fun Transition<*>.c(): Any? = currentState

/** segment */
fun Transition<*>.f(): Transition.Segment<*> = segment

/** animateTo(targetState), the internal composable that drives the transition to a target, in its compiled form. */
fun Transition<*>.a(targetState: Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
    lowered.Lowered.callMember(this, "animateTo\$animation_core_release", targetState, composer, changed)
}
