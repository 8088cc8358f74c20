package tracking

import app.analytics.AnalyticsTracker

/** The analytics tracker the data layer reports through. */
class Tracker {
    val analytics: AnalyticsTracker get() = AnalyticsTracker.instance
}
