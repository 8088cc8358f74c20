package app.tracking

import app.analytics.AnalyticsTracker

/** Hands the code entry the app's analytics tracker, one per process. */
object TrackerProvider {
    fun get(): AnalyticsTracker = AnalyticsTracker.instance
}
