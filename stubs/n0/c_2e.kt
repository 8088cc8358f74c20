// Stands in for R8's "n0.c_2" statics (Compose ui-geometry Offset): e the distance of a packed offset.
package n0

import androidx.compose.ui.geometry.Offset

fun Offset.Companion.e(packed: Long): Float = lowered.Units.offset(packed).getDistance()
