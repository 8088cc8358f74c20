/*
 * Drains an EventStore's queue in FIFO order into AnalyticsTracker.instance, copying each event's
 * name and every property.
 */
package analytics

import app.analytics.AnalyticsTracker

/** Sends stored events to the analytics tracker. */
class EventDispatcher {
    fun dispatch(store: EventStore) {
        while (true) {
            // Stops at the first null poll, when the queue is empty.
            val event = store.pending.poll() ?: break
            AnalyticsTracker.instance.track { it.name = event.name; event.properties().forEach { (k, v) -> it.put(k, v) } }
        }
    }
}
