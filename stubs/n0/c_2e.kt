// Stands in for R8's "n0.c_2" statics (Compose ui-geometry Offset): d and e the x and y of a packed offset, h the sum of two packed offsets.
package n0

import androidx.compose.ui.geometry.Offset

fun Offset.Companion.d(packed: Long): Float = lowered.Units.offset(packed).x

fun Offset.Companion.e(packed: Long): Float = lowered.Units.offset(packed).y

fun Offset.Companion.h(packed: Long, other: Long): Long =
    lowered.Units.packed(lowered.Units.offset(packed) + lowered.Units.offset(other))
