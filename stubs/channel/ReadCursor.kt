// Stands in for kotlinx.coroutines' ChannelIterator under the name the session replay code uses: reads a channel until it is closed.
package channel

import kotlinx.coroutines.channels.ReceiveChannel

class ReadCursor(channel: ReceiveChannel<*>) {
    private val iterator = channel.iterator()

    suspend fun hasNext(): Boolean = iterator.hasNext()

    fun next(): Any? = iterator.next()
}
