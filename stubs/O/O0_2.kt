// Stands in for R8's "O.O0_2" (androidx.compose.material DrawerValue).
package O

typealias O0_2 = androidx.compose.material.DrawerValue
