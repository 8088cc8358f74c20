// Stands in for R8's "E0.g0_2" (Compose ui's SubcomposeLayoutState).
package E0

typealias g0_2 = androidx.compose.ui.layout.SubcomposeLayoutState
