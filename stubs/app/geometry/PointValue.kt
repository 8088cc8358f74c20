// Stands in for Compose ui-geometry Offset under the name "app.geometry.PointValue".

package app.geometry

internal typealias PointValue = androidx.compose.ui.geometry.Offset
