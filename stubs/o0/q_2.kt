// Stands in for R8's "o0.q_2" (Compose ui-graphics Brush).
package o0

typealias q_2 = androidx.compose.ui.graphics.Brush
