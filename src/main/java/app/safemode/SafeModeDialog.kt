package app.safemode

import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Dialog
import lowered.composeIn

/** The safe-mode dialog of the main screen, shown while asked for. */
object SafeModeDialog {
    /** Shows the dialog when [show]: turn on, cancel and close each have their callback. */
    fun show(show: Boolean, onTurnOn: () -> Unit, onCancel: () -> Unit, onClose: () -> Unit, composer: Composer, changed: Int) =
        composeIn(composer) {
            if (show) {
                Dialog(onDismissRequest = onClose) {
                    app.account.ui.SafeModeDialog(onTurnOn, onCancel, onClose)
                }
            }
        }
}
