package app.events

/** The analytics sink as the code entry names it: events tracked by name. */
typealias EventTracker = analytics.AnalyticsSink
