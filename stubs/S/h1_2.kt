// Stands in for R8's "S.h1_2" (a material3 node that is re-measured when it is pressed): c whether it is pressed.
package S

import androidx.compose.ui.Modifier

open class h1_2 : Modifier.Node() {
    @JvmField var c: Boolean = false
}
