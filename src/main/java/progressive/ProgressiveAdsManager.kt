package progressive

import subscription2.EventEmitter

/** Plays the progressive ads; its events go to [eventSink]. */
class ProgressiveAdsManager(val eventSink: EventEmitter)
