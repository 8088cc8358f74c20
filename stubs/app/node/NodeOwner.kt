// Stands in for Compose ui LayoutNodeLayoutDelegate under the name "app.node.NodeOwner".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.node

internal typealias NodeOwner = androidx.compose.ui.node.LayoutNodeLayoutDelegate
