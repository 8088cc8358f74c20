// Stands in for R8's "h0.c_2" (Compose ui Alignment.Horizontal).
package h0

typealias c_2 = androidx.compose.ui.Alignment.Horizontal
