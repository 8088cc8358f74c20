// Stands in for R8's "Lf.X_2" (merged two-argument lambdas); kind 1 is a swipe-to-dismiss's thresholds: the threshold its callback gives for the direction of the move.
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package Lf

import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue

class X_2(private val kind: Int, private val dismissThresholds: (Any?) -> Any?) : (Any?, Any?) -> Any? {
    override fun invoke(from: Any?, to: Any?): Any? {
        // A move away from the rest position goes the target's way; a move back to it, the way of the value it leaves.
        val direction = when (if (from == DismissValue.Default) to else from) {
            DismissValue.DismissedToEnd -> DismissDirection.StartToEnd
            else -> DismissDirection.EndToStart
        }
        return dismissThresholds(direction)
    }
}
