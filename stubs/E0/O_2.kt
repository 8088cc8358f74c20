// Stands in for R8's "E0.O_2" (Compose ui MeasureScope): i is layout(width, height, alignmentLines, placementBlock); p is isLookingAhead.
package E0

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

@Suppress("UNCHECKED_CAST")
fun MeasureScope.i(width: Int, height: Int, alignmentLines: Map<out Any?, Any?>, placementBlock: Function1<*, *>): MeasureResult =
    layout(width, height, alignmentLines as Map<AlignmentLine, Int>) { (placementBlock as (Placeable.PlacementScope) -> Any?).invoke(this) }

fun MeasureScope.p(): Boolean = isLookingAhead
