/*
 * Returns the queue item at a fixed index, suspending until the wrapper reports an update for that
 * index if it is not yet loaded.
 */
package app.cast2

import com.google.android.gms.cast.MediaQueueItem
import kotlinx.coroutines.yield

class ItemAtIndexFetcher(
    private val wrapper: MediaQueueWrapper,
    private val index: Int
) {
    suspend fun fetch(): MediaQueueItem? {
        val queue = wrapper.queue
        // instant return
        val item = queue.getItemAtIndex(index)
        if (item != null) return item
        // An index outside the queue can never be filled, so the method returns null instead of
        // waiting.
        if (index < 0 || index >= queue.itemCount) return null
        // otherwise wait until an update for this index arrives
        var indexChanged = wrapper.changes.receive()
        while (indexChanged != index) {
            yield()
            indexChanged = wrapper.changes.receive()
        }
        return queue.getItemAtIndex(index)
    }
}
