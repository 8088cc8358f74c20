// Stands in for R8's "h0.d_2" (Compose ui Alignment.Vertical).
package h0

typealias d_2 = androidx.compose.ui.Alignment.Vertical
