// Stands in for Compose ui-unit IntSize under the name "app.ui.density.SizeValue".

package app.ui.density

internal typealias SizeValue = androidx.compose.ui.unit.IntSize
