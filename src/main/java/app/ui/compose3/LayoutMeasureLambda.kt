/*
 * Holds two untyped functions selected by mode: mode 0 measures a child wider than its slot, and
 * any other mode returns the animation spec for a label transition. Callers use the two shared
 * companion instances and must pass the argument types each branch casts to, or the casts throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose3

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset
import androidx.compose.material3.internal.InputPhase

class LayoutMeasureLambda(val mode: Int) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        return when (mode) {
            0 -> {
                val scope = first as MeasureScope
                val measurable = second as Measurable
                val constraints = third as Constraints
                val padding = with(scope) { HorizontalLabelPadding.roundToPx() }
                val totalPadding = padding * 2
                // Measure with the extra padding width, then report the size without it
                val placeable = measurable.measure(constraints.offset(totalPadding, 0))
                val height = placeable.height
                val width = placeable.width - totalPadding
                // Worked case: if the padding rounds to 4px, the child is measured 8px wider. A
                // 108px child then reports 100px and is placed at -4, overhanging its slot by 4px
                // on each side.
                scope.layout(width, height, emptyMap()) {
                    placeable.placeRelative(-padding, 0)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val segment = first as Transition.Segment<InputPhase>
                val composer = second as Composer
                // The replace group brackets the spec choice so the composer's slot table stays
                // aligned, and it must close before the spec is returned.
                composer.startReplaceGroup(-1154662212)
                // Focused to UnfocusedEmpty gets a 67ms linear tween, and UnfocusedEmpty to
                // Focused or UnfocusedNotEmpty to UnfocusedEmpty gets an 83ms tween after a 67ms
                // delay; all other transitions use a spring.
                val spec: FiniteAnimationSpec<Float> = if (with(segment) { InputPhase.Focused isTransitioningTo InputPhase.UnfocusedEmpty }) {
                    tween(durationMillis = 67, easing = LinearEasing)
                } else if (!with(segment) { InputPhase.UnfocusedEmpty isTransitioningTo InputPhase.Focused } &&
                    !with(segment) { InputPhase.UnfocusedNotEmpty isTransitioningTo InputPhase.UnfocusedEmpty }
                ) {
                    spring()
                } else {
                    tween(durationMillis = 83, delayMillis = 67, easing = LinearEasing)
                }
                composer.endReplaceGroup()
                spec
            }
        }
    }

    companion object {
        @JvmField
        val paddedLayout = LayoutMeasureLambda(0)

        @JvmField
        val labelTransitionSpec = LayoutMeasureLambda(1)
    }
}
