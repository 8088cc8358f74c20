// Stands in for R8's "V0.i_2" (Compose ui-text EditCommand).
package V0

typealias i_2 = androidx.compose.ui.text.input.EditCommand
