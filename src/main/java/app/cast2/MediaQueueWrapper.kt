/*
 * Registers itself as a callback on a MediaQueue and sends each updated index into the changes
 * channel, where ItemAtIndexFetcher waits for them. The other callbacks do nothing. close
 * unregisters the callback, closes the channel and cancels the scope.
 */
package app.cast2

import coroutines.ScopeProvider
import com.google.android.gms.cast.framework.media.MediaQueue
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class MediaQueueWrapper(
    val queue: MediaQueue,
    val scopeProvider: ScopeProvider
) : MediaQueue.Callback(), SetSelectionCommand {

    val scope = scopeProvider.createScope("MediaQueueWrapper")
    /**
     * Rendezvous channel: each send suspends inside its launched coroutine until a receiver takes
     * the value.
     */
    val changes = Channel<Int>()

    init {
        queue.registerCallback(this)
    }

    override fun itemsInsertedInRange(startIndex: Int, count: Int) {}

    override fun itemsUpdatedAtIndexes(indexes: IntArray) {
        scope.launch {
            indexes.forEach {
                changes.send(it)
            }
        }
    }

    override fun itemsRemovedAtIndexes(indexes: IntArray) {}

    override fun mediaQueueChanged() {}

    override fun itemsReloaded() {}

    override fun mediaQueueWillChange() {
    }

    override fun close() {
        queue.unregisterCallback(this)
        changes.close()
        scope.cancel()
    }
}
