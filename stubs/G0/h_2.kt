// Stands in for R8's "G0.h_2" (Compose ui ComposeUiNode.Companion): b Constructor, c SetModifier, e SetResolvedCompositionLocals, f SetMeasurePolicy, i SetCompositeKeyHash.
package G0

import androidx.compose.ui.node.ComposeUiNode

object h_2 {
    @JvmField val b = ComposeUiNode.Constructor
    @JvmField val c = ComposeUiNode.SetModifier
    @JvmField val e = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val f = ComposeUiNode.SetMeasurePolicy
    @JvmField val i = ComposeUiNode.SetCompositeKeyHash
}
