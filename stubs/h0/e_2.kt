// Stands in for R8's "h0.e_2" (Compose ui Alignment).
package h0

typealias e_2 = androidx.compose.ui.Alignment
