// Stands in for R8's "androidx.compose.foundation.layout.b_2" (foundation-layout's BoxScopeInstance, internal to the library): a is the box scope, whose a is align.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object b_2 {
    @JvmField
    val a: Scope = Scope(Class.forName("androidx.compose.foundation.layout.BoxScopeInstance").getField("INSTANCE").get(null) as BoxScope)

    class Scope(private val scope: BoxScope) {
        /** modifier.align(alignment), inside a Box */
        fun a(modifier: Modifier, alignment: Alignment): Modifier = with(scope) { modifier.align(alignment) }
    }
}
