package app.main.screen

import app.activation.ActivationEvent
import app1001.common.feature.MainActivityEvent

/**
 * The actions of the main screen's dialogs (internet provider, family mode), as their
 * CountryActionLambda kinds and the provider's redirect send them: each goes to the view model,
 * which runs its job.
 */
class MainScreenActions(private val processEvent: (Any?) -> Any?) : (ActivationEvent) -> Unit {
    override fun invoke(action: ActivationEvent) {
        processEvent(MainActivityEvent.DialogAction(action))
    }
}
