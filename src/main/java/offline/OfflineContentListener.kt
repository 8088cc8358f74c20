package offline

import app.offline.OfflineContentRepository
import subscription2.EventEmitter

/** Sends the changes of the offline content in [repository] through [eventEmitter]. */
class OfflineContentListener(val repository: OfflineContentRepository, val eventEmitter: EventEmitter)
