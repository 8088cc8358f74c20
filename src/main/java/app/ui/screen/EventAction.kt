/*
 * Turns a parameterless callback into one fixed event passed to the interactor's callback.
 * closeApp picks the event: 0 is primary action, 1 is rate change, 2 is export, 3 is share, and
 * any other value is save.
 */
package app.ui.screen

import app.playback.CallbackAdapter
import events.ExportEvent
import events.PrimaryActionEvent
import events.RateChangeEvent
import events.SaveEvent
import events.ShareEvent
import interaction.InteractorHolder

class EventAction(
    private val interactor: InteractorHolder,
    private val closeApp: Int
) : () -> Unit {
    override fun invoke() {
        val callback = interactor.callback as CallbackAdapter
        when (closeApp) {
            0 -> callback(PrimaryActionEvent)
            1 -> callback(RateChangeEvent)
            2 -> callback(ExportEvent)
            3 -> callback(ShareEvent)
            else -> callback(SaveEvent)
        }
    }
}
