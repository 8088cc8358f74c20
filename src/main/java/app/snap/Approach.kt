package app.snap

import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import app.scroll.ScrollHandle
import kotlin.math.abs

/** Told the offset still to go after each step of an approach. */
typealias StepListener = (Float) -> Unit

/** How an approach ended and the state it ended in. */
typealias ApproachResult = AnimationResult<Float, AnimationVector1D>

/** Brings a fling near its snap position: scrolls [offset] starting at [velocity]. */
interface ApproachAnimation {
    suspend fun approach(scope: ScrollHandle, offset: Float, velocity: Float, onStep: StepListener): ApproachResult
}

/**
 * Scrolls [scope] by a decay ([spec]) from [state] until [targetOffset] is reached (then it
 * stops there), the decay ends, or the scrollable stops taking the scroll (at an edge). [onStep]
 * hears the offset still to go after each frame.
 */
suspend fun animateDecay(
    scope: ScrollHandle,
    targetOffset: Float,
    state: AnimationState<Float, AnimationVector1D>,
    spec: DecayAnimationSpec<Float>,
    onStep: StepListener,
): ApproachResult {
    var scrolled = 0f
    var reachedTarget = false
    var hitEdge = false
    state.animateDecay(spec, sequentialAnimation = state.velocity != 0f) {
        // A value past the target is cut back to it.
        val next = if (abs(value) >= abs(targetOffset)) targetOffset.also { reachedTarget = true } else value
        val delta = next - scrolled
        val consumed = with(scope) { scrollBy(delta) }
        scrolled += consumed
        onStep(targetOffset - scrolled)
        // Half a pixel left over means the scrollable is at an edge.
        if (abs(delta - consumed) > 0.5f) hitEdge = true
        if (reachedTarget || hitEdge) cancelAnimation()
    }
    return AnimationResult(state, if (reachedTarget || !hitEdge) AnimationEndReason.Finished else AnimationEndReason.BoundReached)
}
