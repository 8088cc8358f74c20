/*
 * Shows a content body's download entry as a text button with the download label in the accent
 * colour. The static overload takes an explicit composer and changed flags and runs the composable
 * form inside composeIn.
 */
package app.ui2

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.R
import callback.Callback2
import lowered.composeIn
import theme.LocalAppColors

/** The downloads entry of a content body: a download button that runs its action. */
object Downloads {
    @JvmName("DownloadComposableContent")
    @Composable
    fun DownloadComposable(onClick: Callback2) {
        // onClick is called through a lambda, so the button receives a plain no-argument callback.
        TextButton(onClick = { onClick() }) {
            Text(stringResource(R.string.details_action_download), color = LocalAppColors.current.accent)
        }
    }

    @JvmStatic
    fun DownloadComposable(onClick: Callback2, composer: Composer, changed: Int) =
        composeIn(composer, changed) { DownloadComposable(onClick) }
}
