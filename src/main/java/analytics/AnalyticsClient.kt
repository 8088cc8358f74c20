package analytics

/** Sends analytics events: each built by a block that names it and sets its properties. */
interface AnalyticsClient {
    fun track(block: (TrackingEvent) -> Unit)
}
