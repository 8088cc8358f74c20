// Stands in for the Bitmovin analytics SDK's event types, under the name the app's code gives them.
package app.bitmovin.analytics

enum class AnalyticsEventType {
    PLAYBACK,
    TIME_SHIFTED,
}
