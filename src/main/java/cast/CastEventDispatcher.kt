package cast

import android.os.Handler
import subscription2.EventEmitter

/** Sends the cast events through [eventEmitter] on [handler]'s thread. */
class CastEventDispatcher(val handler: Handler, val eventEmitter: EventEmitter)
