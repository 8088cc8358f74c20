package app.analytics

/**
 * Builds an event for the trackers' sinks: its name, its extras and the failure it reports.
 */
class TrackingEventBuilder {
    var name: String = ""
    var extras: Map<String, String> = emptyMap()
    var throwable: Throwable? = null

    /** The event, with the tracker's [defaultParams] under its own extras. */
    fun build(defaultParams: Map<String, String>): ReportedEvent = ReportedEvent(name, defaultParams + extras, throwable)
}

/** An event as the trackers' sinks take it. */
data class ReportedEvent(val name: String, val extras: Map<String, String>, val throwable: Throwable?)
