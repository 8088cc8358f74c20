// Stands in for media3's AnalyticsListener.EventTime under the name app.settings gives it.
package app.settings

typealias EventInfo = androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
