// Stands in for R8's "ee.g_2" (kotlinx.coroutines Channel): f is trySend.
package ee

import kotlinx.coroutines.channels.SendChannel

open class g_2(private val channel: SendChannel<Any?>) {
    fun f(element: Any?): Any = channel.trySend(element)
}
