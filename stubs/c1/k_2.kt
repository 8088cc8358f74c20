// Stands in for R8's "c1.k_2" (Compose ui-unit LayoutDirection).
package c1

typealias k_2 = androidx.compose.ui.unit.LayoutDirection
