package app.tracking

import app.analytics.AnalyticsTracker

/** Hands the code entry the app's analytics tracker, one per process. */
object TrackerProvider {
    fun get(): AnalyticsTracker = AnalyticsTracker.instance
}

/** The app's tracker as screens report to it: each event is built on its receiver. */
fun tracker(): EventTracker = EventTracker

/** Hands events built on a receiver to the app's analytics tracker. */
object EventTracker {
    fun track(build: analytics.TrackingEvent.() -> Unit) = TrackerProvider.get().track { it.build() }
}
