/*
 * Collects the player view model's event flow into a MultiCollector built with 28, the callback
 * adapter and the activity. It suspends for as long as the flow keeps emitting.
 */
package app.player3

import app.collect.MultiCollector
import app.callbacks.CallbackAdapter
import mobile.feature.player.brightcove.BitmovinPlayerActivity

class PlayerEventsCollector(
    private val activity: BitmovinPlayerActivity,
    private val eventSink: CallbackAdapter
) {
    suspend operator fun invoke() {
        activity.playerViewModel.events.collect(MultiCollector(28, eventSink, activity))
    }
}
