// Stands in for R8's "O.q2_2" (compose-material SnackbarData, the key of a snackbar host's fade-in/fade-out items).
package O

typealias q2_2 = androidx.compose.material.SnackbarData
