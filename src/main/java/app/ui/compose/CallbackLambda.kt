/*
 * Turns the stored one-argument callback into a no-argument function: kind picks the argument
 * passed to it, and every kind except 5 returns Unit, while kind 5 returns the result of O.N0_2.
 */
package app.ui.compose

import androidx.compose.material.DrawerValue
import G0.*

/** No-argument callbacks that forward a fixed value to [callback]. */
class CallbackLambda(
    val kind: Int,
    val callback: (Any?) -> Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> callback.invoke(ToolbarState)
            1 -> {
                val layerScope = G0.h0_2.F
                callback.invoke(layerScope)
                // This runs after the callback, so v is recomputed from r, t and s as the callback
                // left them.
                layerScope.v = layerScope.o.e(layerScope.r, layerScope.t, layerScope.s)
            }
            2 -> callback.invoke(V0.z_2("", 0L, 6))
            3 -> callback.invoke("")
            4 -> callback.invoke(V0.z_2("", 0L, 6))
            5 -> return O.N0_2(
                DrawerValue.Closed,
                callback,
            )
            else -> callback.invoke(V0.z_2(null, 0L, 7))
        }
        return Unit
    }
}
