// Stands in for R8's "o0.Z_2" (Compose ui-graphics SolidColor): a is its color's packed value.
package o0

import androidx.compose.ui.graphics.SolidColor

val SolidColor.a: Long get() = value.value.toLong()
