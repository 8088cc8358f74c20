package tracking

import analytics.AnalyticsClient
import app.analytics.AnalyticsTracker

/** Where code outside the DI graph finds the app's analytics. */
object Tracking {
    @JvmStatic
    fun analytics(): AnalyticsClient = AnalyticsTracker.instance
}
