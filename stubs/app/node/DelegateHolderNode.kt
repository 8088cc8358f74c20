// Stands in for Compose ui DelegatingNode under the name "app.node.DelegateHolderNode".

package app.node

internal typealias DelegateHolderNode = androidx.compose.ui.node.DelegatingNode
