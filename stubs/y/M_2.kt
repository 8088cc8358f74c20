// Stands in for R8's "y.M_2" (foundation's DragGestureNode, whose state is internal): d whether a change may start a drag, i whether its events are being listened to, g the channel of its drag events, coroutineScope where it runs; onDragEvent takes each event.
package y

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

open class M_2(
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val d: Function1<*, *>,
    private val onDragEvent: (u_2) -> Unit,
) {
    @JvmField var i: Boolean = false
    @JvmField var g: Channel<Any?>? = null

    /** Hands one drag event on. */
    fun onEvent(event: u_2) = onDragEvent(event)
}

/** trySend on the node's channel. */
fun SendChannel<Any?>.f(element: Any?): Any = trySend(element)
