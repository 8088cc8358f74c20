// Stands in for R8's "c1.i_2" (Compose ui-unit IntRect).
package c1

typealias i_2 = androidx.compose.ui.unit.IntRect
