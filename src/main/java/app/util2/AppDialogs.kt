package app.util2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource

/**
 * The exit dialog's content: confirm, dismiss, or close it with the exit action.
 */
@Composable
fun ExitConfirmationContent(onConfirm: () -> Unit, onDismiss: () -> Unit, onExit: () -> Unit) {
    Column(horizontalAlignment = Alignment.End) {
        IconButton(onClick = onExit) { Icon(Icons.Filled.Close, contentDescription = null) }
        Row {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
            TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) }
        }
    }
}

/**
 * The content of the dialog that holds the user while input is not expected: a progress indicator.
 */
@Composable
fun UnexpectedInputSpeakText() {
    CircularProgressIndicator()
}
