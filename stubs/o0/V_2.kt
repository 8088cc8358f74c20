// Stands in for R8's "o0.V_2" (Compose ui-graphics GraphicsLayerScope): A sets scaleY, J the transform origin in its packed form.
package o0

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

typealias V_2 = GraphicsLayerScope

fun GraphicsLayerScope.A(scale: Float) {
    scaleY = scale
}

fun GraphicsLayerScope.J(origin: Long) {
    transformOrigin = TransformOrigin(Float.fromBits((origin shr 32).toInt()), Float.fromBits(origin.toInt()))
}
