// Stands in for R8's "c1.a_2" (Compose ui-unit Constraints); a is its packed value, g(packed) its maxHeight.
package c1

import androidx.compose.ui.unit.Constraints
import lowered.Lowered

typealias a_2 = Constraints

val Constraints.a: Long get() = Constraints::class.java.getMethod("unbox-impl").invoke(this) as Long

fun Constraints.Companion.g(packed: Long): Int = Lowered.call("androidx.compose.ui.unit.Constraints", "getMaxHeight-impl", packed) as Int

/** maxWidth of packed constraints */
fun Constraints.Companion.h(packed: Long): Int = Lowered.call("androidx.compose.ui.unit.Constraints", "getMaxWidth-impl", packed) as Int
