package app.offline

import subscription2.ErrorEmitter
import u7.Warning

/** Reports the problems a source runs into (warnings) to the source's listeners. */
class OfflineContentRepository(val eventEmitter: ErrorEmitter) {
    fun report(warning: Warning) = eventEmitter.emit(warning)
}
