package app.ui.box

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

/** Places a box's only child by its alignment within the box's width and height. */
class BoxSingleChildPlacement(
    val placeable: Placeable,
    val measurable: Measurable,
    val scope: MeasureScope,
    val width: Int,
    val height: Int,
    val policy: BoxMeasurePolicy,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        placementScope.placeInBox(placeable, measurable, scope.layoutDirection, width, height, policy.alignment)
    }
}
