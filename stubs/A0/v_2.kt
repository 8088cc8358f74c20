// Stands in for R8's "A0.v_2" (Compose ui PointerInputChange): c is its position, packed.
package A0

import androidx.compose.ui.input.pointer.PointerInputChange

val PointerInputChange.c: Long get() = lowered.Units.packed(position)
