// Stands in for R8's "c1.h_2" (Compose ui-unit IntOffset's box): a IntOffset from its packed value.
package c1

import androidx.compose.ui.unit.IntOffset

fun h_2(packed: Long): IntOffset = lowered.Units.intOffset(packed)
