// Stands in for R8's "B.E_2" (foundation-layout RowColumnMeasurePolicy), seen by callers as the MeasurePolicy it is.
package B

typealias E_2 = androidx.compose.ui.layout.MeasurePolicy
