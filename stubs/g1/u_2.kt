// Stands in for R8's "g1.u_2" (Compose ui PopupPositionProvider): a is calculatePosition on packed sizes and offsets, under a name that Java can implement.
package g1

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

interface u_2 : PopupPositionProvider {
    fun a(anchorBounds: IntRect, windowSize: Long, layoutDirection: LayoutDirection, popupContentSize: Long): Long

    override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset =
        lowered.Units.intOffset(a(anchorBounds, lowered.Units.packed(windowSize), layoutDirection, lowered.Units.packed(popupContentSize)))
}
