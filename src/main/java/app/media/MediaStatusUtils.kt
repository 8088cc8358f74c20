/*
 * Small Compose layouts for the media pages: a titled message with a retry button, and a pair of
 * confirm and cancel buttons. Each composable has a twin that takes a Composer and change flags
 * and runs it through composeIn, for callers that hold a composer rather than composing directly.
 */
package app.media

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import lowered.composeIn

/** The media pages' status messages and their actions. */
object MediaStatusUtils {
    /** [title] over [message] with a retry button that runs [onClick]. */
    @JvmName("MessageWithActionComposable")
    @Composable
    fun MessageWithAction(title: String, message: String, onClick: () -> Any?) {
        // The column fills the width, with 16dp of padding, centred items and 8dp between the
        // title, the message and the button.
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title)
            Text(message)
            // The wrapping lambda drops whatever onClick returns.
            Button(onClick = { onClick() }) { Text(stringResource(app.R.string.retry)) }
        }
    }

    /**
     * It shares the composable's Kotlin name, and the JvmName on the composable keeps the two
     * apart on the JVM.
     */
    fun MessageWithAction(title: String, message: String, onClick: () -> Any?, composer: Composer, changed: Int) =
        composeIn(composer, changed) { MessageWithAction(title, message, onClick) }

    /** Two actions side by side: confirm ([first]) and cancel ([second]). */
    @JvmName("ActionPairComposable")
    @Composable
    fun ActionPair(modifier: Modifier, first: () -> Any?, second: () -> Any?) {
        // The buttons sit 8dp apart inside the caller's modifier.
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The confirm button is filled and the cancel button is outlined, labelled with the
            // platform's OK and Cancel strings.
            Button(onClick = { first() }) { Text(stringResource(android.R.string.ok)) }
            OutlinedButton(onClick = { second() }) { Text(stringResource(android.R.string.cancel)) }
        }
    }

    fun ActionPair(modifier: Modifier, first: () -> Any?, second: () -> Any?, composer: Composer, changed: Int) =
        composeIn(composer, changed) { ActionPair(modifier, first, second) }
}
