// Stands in for R8's "R.a_2" (material-ripple AndroidRippleIndicationInstance): b its state layer, c bounded, e the color, f the alpha, g the view, h its container, i the host view, k the size, l the radius, m the redraw.
package R

import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class a_2(
    @JvmField val b: C_2,
    @JvmField val c: Boolean,
    @JvmField val e: State<Any?>,
    @JvmField val f: State<Any?>,
    @JvmField val g: ViewGroup,
    @JvmField val i: MutableState<Any?>,
    @JvmField val k: Long,
    @JvmField val l: Int,
    @JvmField val m: () -> Unit,
) {
    @JvmField var h: z_2? = null
}
