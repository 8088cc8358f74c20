/*
 * Invoking a constant on a tracking event sets that event's name to the constant's eventName
 * string.
 */
package app.player3

import analytics.TrackingEvent

/** The player controls' analytics events. */
enum class PlayerAnalyticsEvent(val eventName: String) : (TrackingEvent) -> Unit {
    RESUME("player_resume"),
    FORWARD("player_forward"),
    REWIND("player_rewind");

    override fun invoke(event: TrackingEvent) {
        event.name = eventName
    }
}
