// Stands in for R8's "k_2" under app.ui.density: Compose ui-unit LayoutDirection (the same class as c1.k_2).
package app.ui.density

typealias k_2 = androidx.compose.ui.unit.LayoutDirection
