package tracking

import subscription2.EventEmitter

/** Reports the ad loader's events through [eventEmitter]. */
class EventReporter(val eventEmitter: EventEmitter)
