// Stands in for R8's "h0.e_2" (Compose ui Alignment); a is align(size, space, layoutDirection) on packed sizes, giving a packed offset.
package h0

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import lowered.Units

fun Alignment.a(size: Long, space: Long, layoutDirection: LayoutDirection): Long =
    Units.packed(align(Units.intSize(size), Units.intSize(space), layoutDirection))
