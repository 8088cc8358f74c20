package app.ui.callback

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * A swipeable position: [absoluteOffset] is where it stands in pixels and [currentValue] the value
 * of the anchor it last settled on.
 */
class AnimateToTargetContinuation(initialValue: Any?, initialOffset: Float = 0f) {
    val absoluteOffset = mutableFloatStateOf(initialOffset)

    var currentValue: Any? by mutableStateOf(initialValue)

    /** Moves [absoluteOffset] to [target] along [spec]; a cancelled move stays where it stopped. */
    suspend fun animateInternalToOffset(target: Float, spec: AnimationSpec<Float>) {
        Animatable(absoluteOffset.floatValue).animateTo(target, spec) {
            absoluteOffset.floatValue = value
        }
    }
}
