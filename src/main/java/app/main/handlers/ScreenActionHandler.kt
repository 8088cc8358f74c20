package app.main.handlers

import app.collect.ScreenEvent
import app1001.common.feature.MainActivityEvent

/** An action of the main screen's content (its error view's retry or close): sends [event] through [processEvent]. */
class ScreenActionHandler(
    private val processEvent: (Any?) -> Any?,
    private val event: MainActivityEvent,
) : (ScreenEvent) -> Unit {
    override fun invoke(screenEvent: ScreenEvent) {
        processEvent(event)
    }
}
