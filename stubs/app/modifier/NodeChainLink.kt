// Stands in for Compose ui Modifier.Node under the name "app.modifier.NodeChainLink".

package app.modifier

internal typealias NodeChainLink = androidx.compose.ui.Modifier.Node
