// Stands in for R8's "O.K2_2" (androidx.compose.material's swipeable modifier factory, the lambda Modifier.composed runs): the swipeable modifier over the anchors.
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package O

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ResistanceConfig
import androidx.compose.material.SwipeableState
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class K2_2(
    private val anchors: Map<Float, Any?>,
    private val state: SwipeableState<*>,
    private val resistance: ResistanceConfig?,
    private val thresholds: Function2<Any?, Any?, Any?>,
    private val orientation: Orientation,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource?,
    private val reverseDirection: Boolean,
) : (Modifier, Composer, Int) -> Modifier {
    /**
     * This stub ignores composer and changed and simply returns modifier.swipeable(...) over the
     * stored arguments, while the library's compiled factory runs its composable body in the given
     * composer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.swipeable(
        state = state as SwipeableState<Any?>,
        anchors = anchors,
        orientation = orientation,
        enabled = enabled,
        reverseDirection = reverseDirection,
        interactionSource = interactionSource,
        thresholds = { from, to -> thresholds(from, to) as ThresholdConfig },
        resistance = resistance,
    )
}
