/*
 * A popup banner over the content. While message is non-null it draws the message's string
 * resource in a rounded, tappable box and starts a timer that calls onDismiss after 4000 ms.
 */
package app.ui.popup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.ui.PopupMessage
import kotlinx.coroutines.delay
import lowered.composeIn
import theme.LocalAppColors

/** The banner that shows a popup message over the main content; tapping it or 4 s dismiss it. */
object PopupMessageBanner {
    fun render(message: PopupMessage?, modifier: Modifier, onDismiss: () -> Unit, composer: Composer, changed: Int) = composeIn(composer) {
        if (message != null) {
            // Keyed on message: a new message restarts the 4 s, while recomposing with the same
            // one does not. A null message leaves composition and cancels the timer.
            LaunchedEffect(message) {
                delay(4000L)
                onDismiss()
            }
            val colors = LocalAppColors.current
            // A tap and the timeout both only call onDismiss. The banner goes away only once the
            // caller passes a null message.
            Box(
                modifier.fillMaxWidth().background(colors.dialogBackground, RoundedCornerShape(8.dp)).clickable(onClick = onDismiss)
                    .padding(12.dp)
            ) { Text(stringResource(message.message), color = colors.onBackground) }
        }
    }
}
