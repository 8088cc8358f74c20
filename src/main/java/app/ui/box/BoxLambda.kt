/*
 * Holds six untyped slots and an integer selector, and invoke casts its one argument and the slots
 * to whatever the selected body needs. Selector 0 places several Box children during layout, 1
 * draws a square checkbox with a partly drawn check mark, 2 sets dismiss, expand or collapse
 * accessibility actions for a sheet, and any other value adds one lazy-list item per container
 * state. BoxMeasurePolicy builds selector 0, and the secondary constructor fixes selector 3. Slot
 * order must match what each body casts, or invoke throws ClassCastException.
 */
package app.ui.box

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.util.lerp
import app.home.ContainerGridItemContent
import app.home.ContainersViewModel
import S.c
import v.h
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope

/** Several lambda bodies in one class; [makeInvoke] selects which one runs. */
class BoxLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val makeInvoke: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Binds the container-list arguments to slots one through six in the order the else branch
     * reads them; selector 3 routes invoke to that branch.
     */
    internal constructor(
        viewModel: ContainersViewModel,
        onClickOpenFolder: Function1<*, *>,
        onClickCancelDownload: Function1<*, *>,
        onCopyFront: Function1<*, *>,
        onCopyBack: Function0<*>,
        selectedContainerSourceId: MutableState<*>,
    ) : this(
        viewModel,
        onClickOpenFolder,
        onClickCancelDownload,
        onCopyFront,
        onCopyBack,
        selectedContainerSourceId,
        3,
    )

    /**
     * The argument's type depends on the selector: a placement scope, a draw scope, a semantics
     * receiver or a lazy list scope.
     */
    override fun invoke(scope: Any?) {
        when (makeInvoke) {
            0 -> {
                val placementScope = scope as Placeable.PlacementScope
                // No entry is null here, because BoxMeasurePolicy fills every index before
                // building this lambda: the first pass fills ordinary children and the second
                // fills match-parent ones.
                val placeables = first as Array<Placeable?>
                // The index pairs each placeable with the measurable at the same position. The two
                // IntRefs already hold the box's final measured width and height.
                for ((index, placeable) in placeables.withIndex()) {
                    placementScope.placeInBox(
                        placeable as Placeable,
                        (second as List<Measurable>)[index],
                        (third as MeasureScope).layoutDirection,
                        (fourth as Ref.IntRef).element,
                        (fifth as Ref.IntRef).element,
                        (sixth as BoxMeasurePolicy).alignment,
                    )
                }
            }
            1 -> with(scope as DrawScope) {
                // Flooring keeps the stroke a whole number of pixels, so 2.7px becomes 2px, and
                // the half-stroke offsets below stay at exact half-pixel values.
                val strokeWidthPx = floor(S.s_2.c.toPx())
                val boxColor = (first as State<Color>).value
                val borderColor = (second as State<Color>).value
                val radius = S.s_2.d.toPx()
                val halfStrokeWidth = strokeWidthPx / 2.0f
                val borderStroke = Stroke(width = strokeWidthPx)
                // The box is square and uses the shorter side, so a 24x30 area draws a 24x24 box
                // from the top-left.
                val boxSize = size.minDimension

                // When fill and border colors match, one filled rect is enough, because a border
                // of the same color would not show.
                if (boxColor == borderColor) {
                    drawRoundRect(
                        boxColor,
                        size = Size(boxSize, boxSize),
                        cornerRadius = CornerRadius(radius, radius),
                        style = Fill,
                    )
                } else {
                    // Filled inner box
                    val innerSize = boxSize - 2 * strokeWidthPx
                    // Clamped so a stroke wider than the radius gives square inner corners: radius
                    // 2 and stroke 3 give 0 rather than -1.
                    val innerRadius = max(0.0f, radius - strokeWidthPx)
                    drawRoundRect(
                        boxColor,
                        topLeft = Offset(strokeWidthPx, strokeWidthPx),
                        size = Size(innerSize, innerSize),
                        cornerRadius = CornerRadius(innerRadius, innerRadius),
                        style = Fill,
                    )

                    // Border (stroke)
                    val borderSize = boxSize - strokeWidthPx
                    // A stroke is centred on its path, so the path is inset by half the stroke.
                    // With box 24 and stroke 2, the path spans 1..23 (size 22), and the painted
                    // edge spans 0..24.
                    val borderRadius = radius - halfStrokeWidth
                    drawRoundRect(
                        borderColor,
                        topLeft = Offset(halfStrokeWidth, halfStrokeWidth),
                        size = Size(borderSize, borderSize),
                        cornerRadius = CornerRadius(borderRadius, borderRadius),
                        style = borderStroke,
                    )
                }

                // Check mark, drawn up to the animated fraction of its length
                val checkColor = (third as State<Color>).value
                // Scales the length passed to getSegment: 0 draws no check, 1 draws the whole
                // polyline.
                val checkFraction = ((fourth as v.i0_2).h.value as Number).toFloat()
                val gravitation = ((fifth as v.i0_2).h.value as Number).toFloat()
                val checkStroke = Stroke(width = strokeWidthPx, cap = StrokeCap.Square)
                val checkboxWidth = size.minDimension
                // At gravitation 0 the points are (0.2,0.5), (0.4,0.7) and (0.8,0.3) of the width,
                // a check shape. At 1 every y becomes 0.5 and the middle x becomes 0.5, giving a
                // flat line across the centre. At 0.5 the middle point is (0.45,0.6) and the right
                // y is 0.4.
                val crossX = lerp(0.4f, 0.5f, gravitation)
                val crossY = lerp(0.7f, 0.5f, gravitation)
                // Both ends are 0.5, so the left point stays at mid-height for any gravitation.
                val leftY = lerp(0.5f, 0.5f, gravitation)
                val rightY = lerp(0.3f, 0.5f, gravitation)
                val drawingCache = sixth as S.q_2
                // Reset before each rebuild so points from the previous frame don't add to this
                // one.
                drawingCache.a.reset()
                drawingCache.a.moveTo(0.2f * checkboxWidth, leftY * checkboxWidth)
                drawingCache.a.lineTo(crossX * checkboxWidth, crossY * checkboxWidth)
                drawingCache.a.lineTo(0.8f * checkboxWidth, checkboxWidth * rightY)
                drawingCache.b.setPath(drawingCache.a, false)
                drawingCache.c.reset()
                // Copies only the first checkFraction of the total polyline length, so 0.5 draws
                // half of the combined length of both strokes.
                drawingCache.b.getSegment(0.0f, drawingCache.b.length * checkFraction, drawingCache.c)
                drawPath(drawingCache.c, checkColor, style = checkStroke)
            }
            2 -> {
                val receiver = scope as SemanticsPropertyReceiver
                // The dismiss action is set every time, labelled with the second slot's string.
                val dismissAction = Ed.j_2(fifth as Function0<*>, 7)
                receiver[SemanticsActions.Dismiss] = AccessibilityAction(second as String, dismissAction)
                val sheetState = first as S.t0_2
                val currentValue = sheetState.c.g.value as S.u0_2
                val coroutineScope = sixth as CoroutineScope
                // Expand is offered only while partially expanded. Otherwise collapse is offered
                // only when the map read from the sheet state has a PartiallyExpanded key, so a
                // sheet without that state gets dismiss alone.
                if (currentValue == S.u0_2.PartiallyExpanded) {
                    val expandAction = C.p(sheetState, 15, coroutineScope, sheetState)
                    receiver[SemanticsActions.Expand] = AccessibilityAction(third as String, expandAction)
                } else if ((sheetState.c.f().a as Map<*, *>).containsKey(S.u0_2.PartiallyExpanded)) {
                    val collapseAction = N3.g_2(17, sheetState, coroutineScope)
                    receiver[SemanticsActions.Collapse] = AccessibilityAction(fourth as String, collapseAction)
                }
            }
            else -> {
                val listScope = scope as LazyListScope
                val containerStates = (first as ContainersViewModel).containerStates
                // Read once per invoke, so every item added in this pass gets the same selected
                // id.
                val selectedContainerSourceId = ((sixth as MutableState<*>).value as Number).toInt()

                val openFolder = second as Function1<*, *>
                val selectFolder = third as Function1<*, *>
                val copyFront = fourth as Function1<*, *>
                val copyBack = fifth as Function0<*>

                // Adds one item per map entry in iteration order; the entry key and the index are
                // not used.
                containerStates.entries.forEachIndexed { _, entry ->
                    listScope.item(
                        content = d0.a_2(
                            -1429545218,
                            ContainerGridItemContent(
                                state = entry.value,
                                onClickOpenFolder = openFolder,
                                onClickCancelDownload = selectFolder,
                                onCopyFront = copyFront,
                                onCopyBack = copyBack,
                                selectedContainerSourceId = selectedContainerSourceId,
                            ),
                            true,
                        ),
                    )
                }
            }
        }
    }
}
