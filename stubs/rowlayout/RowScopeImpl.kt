// Stands in for foundation-layout's RowScopeInstance (internal to the library) under the name "rowlayout.RowScopeImpl".
package rowlayout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

class RowScopeImpl private constructor(private val scope: RowScope) {
    /** RowScope's Modifier.weight(weight, fill). */
    fun weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(scope) { modifier.weight(weight, fill) }

    companion object {
        /** The row scope (RowScopeInstance). */
        @JvmField val INSTANCE = RowScopeImpl(B.p0_2.a)
    }
}
