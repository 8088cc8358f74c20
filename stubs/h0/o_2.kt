// Stands in for R8's "h0.o_2" (Compose ui Modifier.Companion): a is the empty Modifier.
package h0

import androidx.compose.ui.Modifier

object o_2 {
    @JvmField
    val a: Modifier = Modifier
}
