// Stands in for R8's "t0.a_2" (Compose ui-graphics Painter).
package t0

typealias a_2 = androidx.compose.ui.graphics.painter.Painter
