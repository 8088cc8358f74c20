// Stands in for R8's "O.d1_2" (compose-material's FadeInFadeOutState of a snackbar host, private to material): a the snackbar shown now, b the items (each its key and content), c the scope to redraw when one leaves.
package O

import androidx.compose.runtime.RecomposeScope

class d1_2 {
    @JvmField var a: Any? = null
    @JvmField val b: MutableList<Pair<Any?, Any?>> = mutableListOf()
    @JvmField var c: RecomposeScope? = null
}
