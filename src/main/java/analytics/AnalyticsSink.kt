package analytics

/** Where the screens send analytics events: by name, or built by a block ([a] is the block form). */
interface AnalyticsSink : AnalyticsClient {
    fun track(name: String) = track { it.name = name }

    fun a(block: (TrackingEvent) -> Unit) = track(block)
}

/** Sends an event built by a block that also returns a value (the value is not used). */
fun AnalyticsClient.track(builder: (TrackingEvent) -> Any?) = track { event: TrackingEvent -> builder(event); Unit }
