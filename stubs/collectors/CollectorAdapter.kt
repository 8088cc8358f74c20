// Stands in for a flow collector R8 merged under the invented name "collectors.CollectorAdapter": kind 11 moves an animated offset to each new target (animated when only x changes, snapped otherwise).
package collectors

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import animation.StateStore
import app.compose.state.UpdateColorCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CollectorAdapter(
    private val kind: Int,
    private val target: Any?,
    private val scope: CoroutineScope,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val state = target as StateStore
        val next = value as Offset
        val current = state.value as Offset
        if (current.isSpecified && next.isSpecified && current.y == next.y) {
            scope.launch(block = UpdateColorCoroutine(state, lowered.Units.packed(next), null) as suspend CoroutineScope.() -> Unit)
        } else {
            state.snapTo(next)
        }
    }
}
