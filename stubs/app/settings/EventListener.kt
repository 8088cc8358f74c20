// Stands in for media3's AnalyticsListener under the name app.settings gives it.
package app.settings

typealias EventListener = androidx.media3.exoplayer.analytics.AnalyticsListener
