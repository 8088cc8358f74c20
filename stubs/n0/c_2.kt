// Stands in for R8's "n0.c_2" (Compose ui-geometry Offset); a_4 is its packed value; g subtracts two packed offsets.
package n0

import androidx.compose.ui.geometry.Offset

typealias c_2 = Offset

val Offset.a_4: Long get() = lowered.Units.packed(this)

/** Offset minus, on packed values. */
fun Offset.Companion.g(first: Long, second: Long): Long =
    lowered.Units.packed(lowered.Units.offset(first) - lowered.Units.offset(second))
