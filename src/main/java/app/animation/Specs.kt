package app.animation

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FloatAnimationSpec

/** The decay a fling slows down by. */
typealias DecaySpec = DecayAnimationSpec<Float>

/** An animation spec of one float. */
typealias FloatSpec = FloatAnimationSpec

/** Hands out the spec that animates each dimension ([get] by index). */
interface SpecLookup {
    operator fun get(index: Int): FloatSpec
}

/**
 * A float animation state at [initialValue] moving at [initialVelocity]; [mask] marks the
 * arguments left at their defaults (28: frame time, finish time and running flag).
 */
fun animationState(mask: Int, initialValue: Float, initialVelocity: Float): AnimationState<Float, AnimationVector1D> =
    AnimationState(initialValue, initialVelocity)
