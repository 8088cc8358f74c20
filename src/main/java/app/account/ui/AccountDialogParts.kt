package app.account.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.LocalAppColors

/** The account dialogs' colours: those of the nearest theme. */
@Composable
@ReadOnlyComposable
fun themeColors(): AppColors = LocalAppColors.current

/** The delete-account dialog's slots: its close icon and its cancel label. */
object DeleteAccountDialogSlots {
    val closeIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, stringResource(app.R.string.close), tint = themeColors().iconColor)
    }

    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(app.R.string.cancel), color = themeColors().text)
    }
}

/** The proceed-to-login dialog's slots: its close icon. */
object ProceedToLoginDialogSlots {
    val closeIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, stringResource(app.R.string.close), tint = themeColors().iconColor)
    }
}

/**
 * A dialog's labelled button, [text] on it, tagged [testTag]: clickable while [enabled], a spinner in
 * place of the label while [isLoading], 40 dp high instead of 56 when [isSmall].
 */
@Composable
fun ActionButton(
    text: String,
    modifier: Modifier,
    enabled: Boolean,
    isLoading: Boolean,
    isSmall: Boolean,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    border: BorderStroke? = null,
    onClick: () -> Unit,
    testTag: String,
) {
    Button(onClick, modifier.height(if (isSmall) 40.dp else 56.dp).testTag(testTag), enabled, border = border, colors = colors) {
        if (isLoading) CircularProgressIndicator(Modifier.height(24.dp)) else Text(text)
    }
}

/** A dialog's button around [content]. */
@Composable
fun DialogButton(onClick: () -> Unit, modifier: Modifier, colors: ButtonColors, content: @Composable RowScope.() -> Unit) {
    Button(onClick = onClick, modifier = modifier, colors = colors, elevation = null, content = content)
}

/** The error dialog: [message] (the generic one when null); OK runs [onConfirm], leaving it [onDismiss]. */
@Composable
fun ErrorDialog(message: String?, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm, modifier = Modifier.testTag("error_dialog_ok")) { Text(stringResource(app.R.string.ok)) } },
        title = { Text(stringResource(app.R.string.generic_error_title)) },
        text = { Text(message ?: stringResource(app.R.string.generic_error_message)) },
    )
}
