package analytics

import java.util.concurrent.ConcurrentLinkedQueue

/** Events waiting to be sent. */
class EventStore {
    val pending = ConcurrentLinkedQueue<TrackingEvent>()
}
