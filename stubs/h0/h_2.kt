// Stands in for R8's "h0.h_2" (Compose ui Alignment.Vertical).
package h0

typealias h_2 = androidx.compose.ui.Alignment.Vertical
