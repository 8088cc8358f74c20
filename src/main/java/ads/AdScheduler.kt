/*
 * Holds the scheduled ad instances in a state flow that is kept sorted with the ProgressHolder
 * comparator. Each added item gets the scheduler's listener, which removes the item once it
 * reports ERROR, and removing an item detaches that listener again. Each add also emits a
 * PauseEventId from an incrementing counter, while removal emits nothing.
 */
package ads

import subscription2.EventEmitter
import event.PauseEventId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet

/**
 * Keeps the scheduled ad items, ordered by [progress].
 */
class AdScheduler(
    val eventEmitter: EventEmitter
) {
    val itemsState = MutableStateFlow(emptyList<AdInstance>())
    val items: StateFlow<List<AdInstance>> = itemsState.asStateFlow()
    /**
     * Starts at -1.0, which is also the value PlaybackCollector writes when the content duration
     * is null. PlaybackCollector then re-sorts itemsState with the new value.
     */
    val progress = ProgressHolder().apply {
        value = -1.0
    }

    val listener = ScheduledAdListener(this, 0)

    var counter = 0

    fun addItem(scheduledAdItem: AdInstance) {
        scheduledAdItem.addListener(listener)
        itemsState.updateAndGet {
            (it + scheduledAdItem).sortedWith(progress)
        }
        // Pre-increment makes the first emitted id 1.
        val eventId = ++counter
        eventEmitter.emit(PauseEventId(eventId))
    }

    fun schedule(scheduledAdItem: AdInstance) = addItem(scheduledAdItem)

    fun removeItem(scheduledAdItem: AdInstance) {
        scheduledAdItem.removeListener(listener)
        itemsState.updateAndGet {
            it - scheduledAdItem
        }
    }
}
