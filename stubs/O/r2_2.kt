// Stands in for R8's "O.r2_2" (androidx.compose.material SnackbarHostState).
package O

typealias r2_2 = androidx.compose.material.SnackbarHostState
