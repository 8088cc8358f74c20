// Stands in for R8's "E0.s_2" (Compose ui LayoutCoordinates): n maps a packed offset to the window.
package E0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

fun LayoutCoordinates.n(packed: Long): Long =
    lowered.Units.packed(localToWindow(lowered.Units.offset(packed)))
