/*
 * Turns a one-argument callback into an interactor event: closeApp 0 wraps a Boolean in
 * ToggleEvent, and any other value converts a Number to Float for SpeedChangeEvent.
 */
package app.ui.screen

import app.playback.CallbackAdapter
import events.SpeedChangeEvent
import events.ToggleEvent
import interaction.InteractorHolder

class ValueEventAction(
    private val interactor: InteractorHolder,
    private val closeApp: Int
) : (Any?) -> Unit {
    /**
     * The parameter shadows the field, so this.closeApp picks the event while closeApp is the
     * value; a value of the wrong type fails its cast.
     */
    override fun invoke(closeApp: Any?) {
        val callback = interactor.callback as CallbackAdapter
        when (this.closeApp) {
            0 -> callback(ToggleEvent(closeApp as Boolean))
            else -> callback(SpeedChangeEvent((closeApp as Number).toFloat()))
        }
    }

}
