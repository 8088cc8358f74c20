// Stands in for R8's "P0.A_2" (Compose ui-text SpanStyle).
package P0

typealias A_2 = androidx.compose.ui.text.SpanStyle
