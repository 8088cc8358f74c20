// Stands in for R8's "B.G_2" (foundation-layout's internal ColumnScopeInstance): a is the instance.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package B

import androidx.compose.foundation.layout.ColumnScope

object G_2 {
    @JvmField val a: ColumnScope = androidx.compose.foundation.layout.ColumnScopeInstance
}
