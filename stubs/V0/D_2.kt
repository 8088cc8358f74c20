// Stands in for R8's "V0.D_2" (Compose ui-text TextInputSession).
package V0

typealias D_2 = androidx.compose.ui.text.input.TextInputSession
