package app.analytics

import analytics.AnalyticsClient
import analytics.TrackingEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

typealias TrackEventBuilder = TrackingEvent

/**
 * The app's analytics: every event is logged and published on [events], where the lifecycle
 * tracking and tests read them. There is one per process.
 */
class AnalyticsTracker : analytics.AnalyticsSink {
    val events = MutableSharedFlow<TrackingEvent>(replay = 64, extraBufferCapacity = 64)

    override fun track(block: (TrackingEvent) -> Unit) {
        val event = TrackingEvent()
        block(event)
        Timber.d("analytics %s", event)
        events.tryEmit(event)
    }

    fun trackEvent(name: String) = track { it.name = name }

    fun logEvent(name: String) = trackEvent(name)

    fun history() = events.replayCache

    /** The parameters every reported event carries. */
    val defaultParams: Map<String, String> = emptyMap()

    /** Where reported events go: this tracker. */
    val sinks: List<AnalyticsTracker> get() = listOf(this)

    /** Publishes [event] under its name, with its extras. */
    fun send(event: ReportedEvent) = track { tracked ->
        tracked.name = event.name
        event.extras.forEach(tracked::put)
    }

    /** Tracks the event that [block] fills in. */
    fun log(block: (TrackingEvent) -> Unit) = track(block)

    /** Logs the latest event at [priority]. */
    fun log(priority: Int) = Timber.log(priority, "analytics %s", history().lastOrNull())

    companion object {
        @JvmStatic
        val instance: AnalyticsTracker by lazy { AnalyticsTracker() }
    }
}
