// Stands in for Compose ui LayoutNode.requireOwner, called as "app.node.OwnerLookup".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.node

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireOwner

internal object OwnerLookup {
    fun requireOwner(node: LayoutNode) = node.requireOwner()
}
