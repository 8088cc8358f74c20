// Stands in for R8's "c1.b_2" (Compose ui-unit Density): r rounds a dp value to pixels.
package c1

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

fun Density.r(dp: Float): Int = Dp(dp).roundToPx()
