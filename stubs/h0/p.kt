// Stands in for R8's "h0.p" (Compose ui Modifier.Element).
package h0

typealias p = androidx.compose.ui.Modifier.Element
