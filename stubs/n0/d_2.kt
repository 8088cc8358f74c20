// Stands in for R8's "n0.d_2" (Compose ui-geometry Rect); b its centre as a packed offset.
package n0

import androidx.compose.ui.geometry.Rect

typealias d_2 = Rect

fun Rect.b(): Long = lowered.Units.packed(center)
