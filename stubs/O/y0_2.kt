// Stands in for R8's "O.y0_2" (androidx.compose.material DismissValue).
package O

typealias y0_2 = androidx.compose.material.DismissValue
