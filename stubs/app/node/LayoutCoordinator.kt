// Stands in for Compose ui LayoutCoordinates under the name "app.node.LayoutCoordinator".

package app.node

internal typealias LayoutCoordinator = androidx.compose.ui.layout.LayoutCoordinates
