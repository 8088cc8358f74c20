package app.dialog

import androidx.annotation.StringRes
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import theme.LocalAppColors

/** A message with its [title] and an OK that closes it ([onDismiss], as does leaving it). */
@Composable
fun MessageDialog(@StringRes title: Int, @StringRes message: Int, onDismiss: () -> Unit) {
    val colors = LocalAppColors.current
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(title)) },
        text = { Text(stringResource(message)) },
        confirmButton = { TextButton(onClick = onDismiss, modifier = Modifier.testTag("message_dialog_ok")) { Text(stringResource(app.R.string.ok)) } },
        backgroundColor = colors.dialogBackground,
        contentColor = colors.onBackground,
    )
}

/**
 * The same dialog in the compiled form its restart lambda calls it in: the message [message] alone,
 * shown while [visible]; OK runs [onConfirm], leaving it [onDismiss].
 */
fun MessageDialog(@StringRes message: Int, visible: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit, composer: androidx.compose.runtime.Composer?, changed: Int) =
    lowered.composeIn(composer!!, changed) {
        if (visible) {
            val colors = LocalAppColors.current
            AlertDialog(
                onDismissRequest = onDismiss,
                text = { Text(stringResource(message)) },
                confirmButton = { TextButton(onClick = onConfirm, modifier = Modifier.testTag("message_dialog_ok")) { Text(stringResource(app.R.string.ok)) } },
                backgroundColor = colors.dialogBackground,
                contentColor = colors.onBackground,
            )
        }
    }
