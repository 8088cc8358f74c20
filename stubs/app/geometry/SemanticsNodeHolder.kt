// Stands in for Compose ui-geometry Rect under the name "app.geometry.SemanticsNodeHolder".

package app.geometry

internal typealias SemanticsNodeHolder = androidx.compose.ui.geometry.Rect
