package app.main.screen

import app.activation.ActivationEvent
import app1001.common.feature.MainActivityEvent

/** The actions of the main screen's dialogs (internet provider, safe mode): each closes the dialog. */
class MainScreenActions(private val processEvent: (Any?) -> Any?) : (ActivationEvent) -> Unit {
    override fun invoke(action: ActivationEvent) {
        processEvent(MainActivityEvent.DialogDismissed)
    }
}
