// Stands in for Compose ui PlaceableResult (as its OwnerScope) under the name "app.node.ModifierHolder".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.node

internal typealias ModifierHolder = androidx.compose.ui.node.OwnerScope
