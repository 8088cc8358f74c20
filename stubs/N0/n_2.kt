// Stands in for R8's "N0.n_2" (Compose ui SemanticsNode): i its unmerged configuration, j its parent, e its bounds in the root, c its layout node, h the children.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package N0

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey

class n_2(private val node: SemanticsNode) {
    @JvmField val c: LayoutNodeRef = LayoutNodeRef(node)

    fun i(): Config = Config(node.unmergedConfig)

    fun j(): n_2? = node.parent?.let { n_2(it) }

    fun e(): Rect = node.boundsInRoot

    /** The layout node's place order, under its library name. */
    class LayoutNodeRef(private val node: SemanticsNode) {
        fun `getPlaceOrder$ui_release`(): Int = node.layoutNode.placeOrder
    }

    /** a the configuration's properties by key. */
    class Config(configuration: SemanticsConfiguration) {
        @JvmField val a: Map<SemanticsPropertyKey<*>, Any?> = configuration.associate { it.key to it.value }
    }

    companion object {
        /** getChildren with R8's default mask: bit 4 leaves includeDeactivatedNodes at its default. */
        @JvmStatic
        fun h(node: n_2, includeReplacedSemantics: Boolean, mask: Int): List<n_2> =
            node.node.getChildren(includeReplacedSemantics = includeReplacedSemantics, includeFakeNodes = false)
                .map { n_2(it) }
    }
}
