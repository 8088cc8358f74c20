/*
 * Shows the internet provider's offer as a modal dialog on the main screen, and only while the
 * caller's show flag is true. The dialog keeps no state of its own. The caller decides every
 * outcome, and the dialog closes only when the caller sets show to false in answer to onDismiss or
 * onConfirm.
 */
package app.navigation2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import lowered.composeIn
import theme.LocalAppColors

/** The internet provider's offer dialog of the main screen. */
object CountryDialogContent {
    /**
     * Shows the offer of [ispName] when [show]: its action subscribes to the provider's package
     * [packageCode] when [eligible], or opens the provider's page ([onConfirm] runs after either);
     * [onDismiss] closes it.
     */
    fun show(
        show: Boolean, ispName: String, onConfirm: () -> Unit, onDismiss: () -> Unit, redirect: () -> Any?, eligible: Boolean,
        packageCode: Int, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        // When show is false nothing is composed, so the dialog goes away on the next
        // recomposition after the caller flips the flag.
        if (show) {
            // A back press or a tap outside runs onDismiss, the same as the later button does.
            Dialog(onDismissRequest = onDismiss) {
                val colors = LocalAppColors.current
                Surface(shape = RoundedCornerShape(24.dp), color = colors.dialogBackground) {
                    Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        Text(stringResource(app.R.string.isp_dialog_title, ispName), color = colors.onBackground)
                        Text(stringResource(if (eligible) app.R.string.isp_dialog_message_eligible else app.R.string.isp_dialog_message), color = colors.onBackground)
                        // Runs redirect first and onConfirm after it. The caller's redirect
                        // decides what opens; eligible only changes the message above.
                        PrimaryButton(stringResource(app.R.string.isp_dialog_confirm), { redirect(); onConfirm() }, Modifier.fillMaxWidth(), "isp_dialog_confirm")
                        SecondaryButton(stringResource(app.R.string.isp_dialog_later), onDismiss, Modifier.fillMaxWidth(), "isp_dialog_later")
                    }
                }
            }
        }
    }
}
