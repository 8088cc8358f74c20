package tracking

/** The analytics sink as the sign-in screens name it: events tracked by name. */
typealias EventTracker = analytics.AnalyticsSink
