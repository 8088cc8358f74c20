// Stands in for R8's "T.C_2" (merged graphics-layer lambdas of Compose animation); kind 3 is Crossfade's: the layer's alpha is the animated alpha's value.
package T

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class C_2(@JvmField val a: State<*>, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        (scope as GraphicsLayerScope).alpha = a.value as Float
        return Unit
    }
}
