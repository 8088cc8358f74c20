// Stands in for R8's "E0.N_2" (Compose ui MeasureResult).
package E0

typealias N_2 = androidx.compose.ui.layout.MeasureResult
