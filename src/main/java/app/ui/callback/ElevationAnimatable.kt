package app.ui.callback

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.unit.Dp

/**
 * The elevation of a surface that rises while it is pressed, hovered or focused: [elevation] moves
 * to the height of the interaction in progress, or back to [defaultElevation] when none is.
 */
class ElevationAnimatable(
    val defaultElevation: Dp,
    val pressedElevation: Dp,
    val hoveredElevation: Dp,
    val focusedElevation: Dp,
) {
    val elevation = Animatable(defaultElevation, Dp.VectorConverter)

    suspend fun animateElevation(to: Interaction?) {
        val target = when (to) {
            is PressInteraction.Press -> pressedElevation
            is HoverInteraction.Enter -> hoveredElevation
            is FocusInteraction.Focus -> focusedElevation
            else -> defaultElevation
        }
        elevation.animateTo(target)
    }
}
