/*
 * Measures the children of a box layout: the box takes the largest child size, never below the
 * incoming minimums, and placement is handed to a separate object built after measuring. A single
 * child is placed through BoxSingleChildPlacement. Several children go through a BoxLambda with
 * selector 0, which reads the placeables, measurables and two size refs filled here. Children
 * whose BoxChildData asks to match parent size are measured after the others, so they can be fixed
 * to the size the others produced.
 */
package app.ui.box

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref

class BoxMeasurePolicy(
    val alignment: Alignment,
    val propagateMinConstraints: Boolean,
) : MeasurePolicy {

    /**
     * Two policies with the same alignment and flag compare equal, and hashCode combines the same
     * two fields so it stays consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxMeasurePolicy) return false
        val that = other
        return alignment == that.alignment && propagateMinConstraints == that.propagateMinConstraints
    }

    override fun hashCode(): Int {
        return propagateMinConstraints.hashCode() +
            (alignment.hashCode() * 31)
    }

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // With no children the box takes its minimum size and places nothing.
        if (measurables.isEmpty()) {
            return layout(
                constraints.minWidth,
                constraints.minHeight,
                emptyMap(),
            ) {}
        }
        // Without propagation, children may be smaller than the box: a 100x100 minimum becomes 0x0
        // for the children, and the box itself still takes at least 100x100.
        val childConstraints = if (propagateMinConstraints) {
            constraints
        } else {
            constraints.copy(minWidth = 0, minHeight = 0)
        }
        if (measurables.size == 1) {
            val measurable = measurables[0]
            val boxChildDataNode = BoxChildData.of(measurable)

            data class Result(val width: Int, val height: Int, val placeable: Placeable)

            // Comparing with true turns a missing or non-BoxChildData node into false.
            val (width, height, placeable) = when (true == (boxChildDataNode as? BoxChildData)?.matchParentSize) {
                // A lone match-parent child is forced to exactly the minimum size, so a 0x0
                // minimum gives a 0x0 child and box.
                true -> Result(
                    constraints.minWidth,
                    constraints.minHeight,
                    measurable.measure(Constraints.fixed(constraints.minWidth, constraints.minHeight)),
                )
                false -> {
                    val placeable = measurable.measure(childConstraints)
                    // The box never goes below its minimum: a 50px child under a 100px minimum
                    // gives a 100px box.
                    val width = Math.max(constraints.minWidth, placeable.width)
                    val height = Math.max(constraints.minHeight, placeable.height)
                    Result(width, height, placeable)
                }
            }

            return layout(
                width,
                height,
                emptyMap(), // EMPTY map
                BoxSingleChildPlacement(
                    placeable, measurable, this,
                    width,
                    height,
                    this@BoxMeasurePolicy,
                ),
            )
        }

        val placeables =
            arrayOfNulls<Placeable>(
                measurables.size,
            )
        // First measure non match parent size children to get the size of the Box.
        val maxX = Ref.IntRef()
        // Starting from the minimums keeps the final size at or above them even when every child
        // is smaller.
        maxX.element = constraints.minWidth

        val maxY = Ref.IntRef()
        maxY.element = constraints.minHeight
        val size = measurables.size
        var hasMatchParentSize = false
        for (i in 0 until size) {
            val measurable = measurables[i]

            val boxChildDataNode = BoxChildData.of(measurable)

            // Match-parent children are skipped here so they don't affect the box size; their
            // slots stay null until the second pass.
            if (boxChildDataNode?.matchParentSize == true) {
                hasMatchParentSize = true
            } else {
                val placeable = measurable.measure(childConstraints)
                placeables[i] = placeable
                maxX.element = Math.max(maxX.element, placeable.width)
                maxY.element = Math.max(maxY.element, placeable.height)
            }
        }
        // Now measure match parent size children, if any.
        if (hasMatchParentSize) {
            // Uses 0 as the lower bound when the measured extent is Int.MAX_VALUE; otherwise min
            // equals max, so with maxX 120 a match-parent child gets exactly 120.
            val j = maxX.element.let { if (it != Int.MAX_VALUE) it else 0 }
            val l = maxY.element.let { if (it != Int.MAX_VALUE) it else 0 }
            val childConstraints2 =
                Constraints(
                    j,
                    maxX.element,
                    l,
                    maxY.element,
                )
            val size = measurables.size
            for (i in 0 until size) {
                val measurable = measurables[i]
                val boxChildDataNode = BoxChildData.of(measurable)

                if (boxChildDataNode?.matchParentSize == true) {
                    placeables[i] = measurable.measure(childConstraints2)
                }
            }
        }
        // The refs passed below already hold the final width and height, so placement uses the
        // same size reported here.
        return layout(
            maxX.element,
            maxY.element,
            emptyMap(), // EMPTY map
            BoxLambda(
                placeables,
                measurables,
                this,
                maxX,
                maxY,
                this@BoxMeasurePolicy,
                0,
            ),
        )
    }

    override fun toString(): String =
        "BoxMeasurePolicy(alignment=$alignment, propagateMinConstraints=$propagateMinConstraints)"
}
