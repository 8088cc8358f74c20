/*
 * Resolves a Compose modifier node to a DrawModifierNode, or returns null when none is found. A
 * draw node is accepted directly unless it is a compat wrapper whose reflected value does not pass
 * the check. A delegating node is followed through a reflected field until the walk reaches a draw
 * node or a dead end.
 */
package app.render

import androidx.compose.ui.Modifier.Node
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.DrawModifierNode

/**
 * Unwraps layout nodes to check type.
 * Follows delegating nodes until a compat node is found.
 */
internal class NodeUnwrapper(
    logger: DelegatingLogger?,
    private val source: NodeSource?,
    private val nodeCache: MainThreadTask,
) {
    companion object {
        fun unwrapNode(node: Node?): DrawModifierNode? {
            val unwrapped =
                if (node is DrawModifierNode) {
                    val wrapper: DelegatableNode = node

                    if (wrapper.node.javaClass.simpleName == "BackwardsCompatNode") {
                        val delegate: Node = wrapper.node
                        // A reflection failure, a missing field or a value that is not an Int all
                        // give null, and the node is then dropped.
                        val parentLayoutId =
                            runCatching { ViewReflection.backwardsCompatField?.get(delegate) as? Int }.getOrNull()

                        // A BackwardsCompatNode is only kept when the reflected value is 4.
                        if (parentLayoutId == 4) {
                            node
                        } else {
                            null
                        }
                    } else {
                        node
                    }
                } else if (node is DelegatingNode) {
                    val delegating: DelegatingNode = node
                    val wrappedNode: Node? =
                        runCatching { ViewReflection.wrappedNodeField?.get(delegating) as? Node }.getOrNull()

                    if (wrappedNode != null) {
                        // Each level of delegating wrapper costs one recursive call.
                        unwrapNode(wrappedNode)
                    } else {
                        null
                    }
                } else {
                    null
                }

            return unwrapped
        }
    }
}
