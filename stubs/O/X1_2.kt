// Stands in for R8's "O.X1_2" (androidx.compose.material ResistanceConfig).
package O

typealias X1_2 = androidx.compose.material.ResistanceConfig
