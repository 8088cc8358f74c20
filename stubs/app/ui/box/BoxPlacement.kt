// Stands in for foundation-layout Box.kt's private PlacementScope.placeInBox extension (through BoxChildData).
package app.ui.box

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

internal fun Placeable.PlacementScope.placeInBox(
    placeable: Placeable,
    measurable: Measurable,
    layoutDirection: LayoutDirection,
    boxWidth: Int,
    boxHeight: Int,
    alignment: Alignment,
) = BoxChildData.placeInBox(this, placeable, measurable, layoutDirection, boxWidth, boxHeight, alignment)
