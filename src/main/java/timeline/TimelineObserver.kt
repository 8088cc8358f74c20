package timeline

import store.StoreConnector

/** Watches the timeline [timelineSource] supplies and passes it to the store through [storeConnector]. */
class TimelineObserver(val storeConnector: StoreConnector, val timelineSource: TimelineSource)
