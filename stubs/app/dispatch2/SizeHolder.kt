// Stands in for Compose ui-text ImeOptions under the name "app.dispatch2.SizeHolder".

package app.dispatch2

internal typealias SizeHolder = androidx.compose.ui.text.input.ImeOptions
