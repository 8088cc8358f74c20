// Stands in for R8's "B.p0_2" (foundation-layout RowScopeInstance, internal to the library, public in its bytecode): a is the row scope; c is its weight(modifier, weight, fill).
package B

import androidx.compose.foundation.layout.RowScope

object p0_2 {
    @JvmField
    val a: RowScope = Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getField("INSTANCE").get(null) as RowScope
}

/** RowScope's Modifier.weight(weight, fill). */
fun androidx.compose.foundation.layout.RowScope.c(modifier: androidx.compose.ui.Modifier, weight: Float, fill: Boolean): androidx.compose.ui.Modifier =
    with(this) { modifier.weight(weight, fill) }
