// Stands in for R8's "c1.a_2" (Compose ui-unit Constraints); a is its packed value, d(packed) whether its width is bounded, g(packed) its maxHeight.
package c1

import androidx.compose.ui.unit.Constraints
import lowered.Lowered

val Constraints.a: Long get() = Constraints::class.java.getMethod("unbox-impl").invoke(this) as Long

fun Constraints.Companion.d(packed: Long): Boolean = Lowered.call("androidx.compose.ui.unit.Constraints", "getHasBoundedWidth-impl", packed) as Boolean

fun Constraints.Companion.g(packed: Long): Int = Lowered.call("androidx.compose.ui.unit.Constraints", "getMaxHeight-impl", packed) as Int

fun Constraints.Companion.j(packed: Long): Int = Lowered.call("androidx.compose.ui.unit.Constraints", "getMinWidth-impl", packed) as Int

fun Constraints.Companion.h(packed: Long): Int = Lowered.call("androidx.compose.ui.unit.Constraints", "getMaxWidth-impl", packed) as Int

fun Constraints.Companion.i(packed: Long): Int = Lowered.call("androidx.compose.ui.unit.Constraints", "getMinHeight-impl", packed) as Int

/** copy(minWidth, maxWidth, minHeight, maxHeight) of packed constraints: bits 0-3 of mask keep the value as it is. */
fun Constraints.Companion.a(packed: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long =
    Lowered.call("androidx.compose.ui.unit.Constraints", "copy-Zbe2FdA\$default", packed, minWidth, maxWidth, minHeight, maxHeight, mask, null) as Long
