// Stands in for R8's "O.w0_2" (androidx.compose.material DismissDirection).
package O

typealias w0_2 = androidx.compose.material.DismissDirection
