// Stands in for R8's "B.p0_2" (foundation-layout RowScopeInstance, internal to the library, public in its bytecode): a is the row scope.
package B

import androidx.compose.foundation.layout.RowScope

object p0_2 {
    @JvmField
    val a: RowScope = Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getField("INSTANCE").get(null) as RowScope
}
