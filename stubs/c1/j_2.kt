// Stands in for R8's "c1.j_2" (Compose ui-unit IntSize); a is its packed value.
package c1

import androidx.compose.ui.unit.IntSize

typealias j_2 = IntSize

val IntSize.a: Long get() = lowered.Units.packed(this)
