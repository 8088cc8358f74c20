// Stands in for R8's "G0.e_2" (Compose ui DelegatableNodeKt): m invalidates a node's drawing, r its layout node, whose measurements can be invalidated.
package G0

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement

object e_2 {
    @JvmStatic
    fun m(node: Any) {
        (node as? DrawModifierNode)?.invalidateDraw()
    }

    @JvmStatic
    fun r(node: Modifier.Node): Measured = Measured(node)

    class Measured(private val node: Modifier.Node) {
        @Suppress("FunctionName")
        fun `invalidateMeasurements$ui_release`() {
            (node as? LayoutModifierNode)?.invalidateMeasurement()
        }
    }
}
