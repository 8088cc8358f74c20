// Stands in for R8's "B.F_2" seen as its one instance (foundation-layout ColumnScopeInstance): a is weight(weight) with its default fill.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package B

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.Modifier

object F_2Instance {
    @JvmStatic
    fun a(modifier: Modifier, weight: Float): Modifier = with(ColumnScopeInstance) { modifier.weight(weight) }
}
