// Stands in for R8's "E0.d0_2" (Compose ui LayoutCoordinates helpers): f the bounds in the root.
package E0

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

object d0_2 {
    @JvmStatic
    fun f(coordinates: LayoutCoordinates): androidx.compose.ui.geometry.Rect = coordinates.boundsInRoot()
}
