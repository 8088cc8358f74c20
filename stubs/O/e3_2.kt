// Stands in for R8's "O.e3_2" (material TabPosition): a is its left and b its width, as Dp values.
package O

import androidx.compose.material.TabPosition

val TabPosition.a: Float get() = left.value
val TabPosition.b: Float get() = width.value
