// Stands in for Compose ui SemanticsModifierNode under the name "app.node.SemanticsProviderNode".

package app.node

internal typealias SemanticsProviderNode = androidx.compose.ui.node.SemanticsModifierNode
