package app.navigation2

import androidx.compose.runtime.Composer
import app.account.ui.SafeModeDialog
import app1001.common.domain.model.safeMode.SafeModeActivationState
import lowered.composeIn

/** The main screen's configuration-driven views. */
object ConfigHolder {
    /** The family (safe) mode dialog while [state] asks for it, in compiled form. */
    fun SafeModeContent(enabled: Boolean, dismissible: Boolean, onConfirm: () -> Unit, state: SafeModeActivationState, composer: Composer, changed: Int) =
        composeIn(composer) {
            if (state.showSafeModeDialog) SafeModeDialog(onConfirm, {}, {})
        }
}
