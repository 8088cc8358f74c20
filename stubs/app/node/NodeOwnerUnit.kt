// Stands in for Compose ui LookaheadCapablePlaceable under the name "app.node.NodeOwnerUnit".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.node

internal typealias NodeOwnerUnit = androidx.compose.ui.node.LookaheadCapablePlaceable
