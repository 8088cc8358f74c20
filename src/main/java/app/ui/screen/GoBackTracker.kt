/*
 * Sets the name of a given tracking event to "goback-button.click".
 */
package app.ui.screen

import analytics.TrackingEvent

object GoBackTracker : (TrackingEvent) -> Unit {
    override fun invoke(it: TrackingEvent) {
        it.eventName = "goback-button.click"
    }
}
