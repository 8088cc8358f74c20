package app.dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import lowered.composeIn
import theme.LocalAppColors

/**
 * A dialog that asks to confirm, in the compiled form its restart lambda calls it in: shown while
 * [visible]; OK runs [onConfirm], Cancel [onCancel], leaving it [onDismiss].
 */
fun ConfirmDialog(visible: Boolean, onConfirm: () -> Unit, onCancel: () -> Unit, onDismiss: () -> Unit, composer: Composer?, changed: Int) =
    composeIn(composer!!, changed) {
        if (visible) {
            val colors = LocalAppColors.current
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { TextButton(onClick = onConfirm, modifier = Modifier.testTag("confirm_dialog_ok")) { Text(stringResource(app.R.string.ok)) } },
                dismissButton = { TextButton(onClick = onCancel, modifier = Modifier.testTag("confirm_dialog_cancel")) { Text(stringResource(app.R.string.cancel)) } },
                backgroundColor = colors.dialogBackground,
                contentColor = colors.onBackground,
            )
        }
    }
