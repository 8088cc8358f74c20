// Stands in for R8's "h0.g_2" (Compose ui Alignment.Horizontal).
package h0

typealias g_2 = androidx.compose.ui.Alignment.Horizontal
