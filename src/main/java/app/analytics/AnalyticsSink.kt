package app.analytics

/** The analytics sink as the app's screens name it. */
typealias AnalyticsSink = analytics.AnalyticsSink
