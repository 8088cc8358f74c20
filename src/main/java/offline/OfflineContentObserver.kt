package offline

import app.offline.OfflineContentRepository
import event.EventSubscriber

/** Updates the offline content in [repository] from the events [eventSubscriber] receives. */
class OfflineContentObserver(val repository: OfflineContentRepository, val eventSubscriber: EventSubscriber)
