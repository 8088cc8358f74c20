// Stands in for R8's "V0.z_2" (Compose ui-text TextFieldValue).
package V0

typealias z_2 = androidx.compose.ui.text.input.TextFieldValue
