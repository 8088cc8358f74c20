// Stands in for Google Cast's MediaQueue: the item ids of the receiver's queue and the items fetched so far.
package com.google.android.gms.cast.framework.media

import com.google.android.gms.cast.MediaQueueItem

class MediaQueue {
    private val callbacks = ArrayList<Callback>()
    private val items = LinkedHashMap<Int, MediaQueueItem?>()

    val itemIds: IntArray get() = items.keys.toIntArray()
    val itemCount: Int get() = items.size

    /**
     * Only an item already held is returned, whereas Cast also starts fetching a missing item and
     * returns null meanwhile.
     */
    fun getItemAtIndex(index: Int): MediaQueueItem? = items.values.elementAtOrNull(index)

    internal fun items(): List<MediaQueueItem> = items.values.filterNotNull()

    /** The receiver's queue is now [queueItems], numbered from 1. */
    internal fun replace(queueItems: List<MediaQueueItem>) {
        items.clear()
        // Ids here are list position plus one, whereas a Cast receiver assigns item ids itself.
        queueItems.forEachIndexed { index, item -> items[index + 1] = item }
        callbacks.toList().forEach { it.itemsReloaded() }
    }

    fun registerCallback(callback: Callback) {
        callbacks.add(callback)
    }

    fun unregisterCallback(callback: Callback) {
        callbacks.remove(callback)
    }

    open class Callback {
        open fun mediaQueueWillChange() {}
        open fun mediaQueueChanged() {}
        open fun itemsReloaded() {}
        open fun itemsInsertedInRange(startIndex: Int, count: Int) {}
        open fun itemsUpdatedAtIndexes(indexes: IntArray) {}
        open fun itemsRemovedAtIndexes(indexes: IntArray) {}
        open fun itemsReorderedAtIndexes(indexes: List<Int>, insertBefore: Int) {}
    }
}
