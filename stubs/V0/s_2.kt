// Stands in for R8's "V0.s_2" (Compose ui-text OffsetMapping).
package V0

typealias s_2 = androidx.compose.ui.text.input.OffsetMapping
