// Stands in for R8's "c1.e_2" (Compose ui-unit Dp): a its value.
package c1

import androidx.compose.ui.unit.Dp

val Dp.a: Float get() = value
