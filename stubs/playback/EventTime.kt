// Stands in for media3's AnalyticsListener.EventTime under the name the app's code gives it.
package playback

typealias EventTime = androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
