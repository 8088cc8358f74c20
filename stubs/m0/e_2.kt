// Stands in for R8's "m0.e_2" (Compose ui FocusTransactions): D asks a focus target for focus from a direction.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package m0

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.requestFocus

object e_2 {
    /** requestFocus-Mxy_nc0: null when the node cannot decide. */
    fun D(node: FocusTargetModifierNode, direction: Int): Boolean? =
        (node as FocusTargetNode).requestFocus(FocusDirection(direction))
}
