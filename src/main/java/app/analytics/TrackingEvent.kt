package app.analytics

/** An analytics event as the app's screens name it. */
typealias TrackingEvent = analytics.TrackingEvent
