// Stands in for R8's "N.S_2" (the size callback of foundation's text-field magnifier): kind 1 stores the magnifier's size, in pixels of density, into state.
package N

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

class S_2(@JvmField val density: Density, @JvmField val state: MutableState<Any?>, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(size: Any?) {
        val dpSize = size as DpSize
        state.value = with(density) { IntSize(dpSize.width.roundToPx(), dpSize.height.roundToPx()) }
    }
}
