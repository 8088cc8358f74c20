// Stands in for Compose ui-text TextFieldValue under the name "app.dispatch2.InputValue".

package app.dispatch2

internal typealias InputValue = androidx.compose.ui.text.input.TextFieldValue
