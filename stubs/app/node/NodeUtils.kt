// Stands in for Compose ui's pop of a Modifier.Node stack (DelegatableNode.kt), called as "app.node.NodeUtils".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.node

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier

internal object NodeUtils {
    /** The last node pushed, taken off the stack; null for a missing or empty stack. */
    fun popNext(stack: MutableVector<Modifier.Node>?): Modifier.Node? =
        if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)
}
