package locator

import app.analytics.AnalyticsTracker

/** Hands the sign-in screens the app's services that they look up rather than receive. */
object ServiceLocator {
    /** The app's analytics tracker, one per process. */
    fun tracker(): AnalyticsTracker = AnalyticsTracker.instance
}
