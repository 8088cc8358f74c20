// Stands in for R8's "r0.b_2" (Compose ui-graphics GraphicsLayer).
package r0

typealias b_2 = androidx.compose.ui.graphics.layer.GraphicsLayer
