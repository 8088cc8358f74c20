// Stands in for R8's "y.L_2" (the drag node's event loop, foundation): hands each event of the node's channel to it until the channel closes, then stops listening.
package y

import kotlinx.coroutines.CoroutineScope

class L_2(private val node: M_2, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = node.g ?: return
        try {
            for (event in channel) {
                if (event is u_2) node.onEvent(event)
            }
        } finally {
            node.i = false
        }
    }
}
