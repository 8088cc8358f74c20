// Stands in for Compose ui NodeCoordinator under the name "app.layout.PlaceableItem".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.layout

internal typealias PlaceableItem = androidx.compose.ui.node.NodeCoordinator
