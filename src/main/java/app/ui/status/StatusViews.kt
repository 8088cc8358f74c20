package app.ui.status

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.voucher.LoadState
import lowered.composeIn

/** The status views as compiled code calls them. */
object StatusViews {
    /** A progress while [state] loads, the generic error when it failed, nothing once done. */
    fun StatusContent(state: LoadState, modifier: Modifier, composer: Composer, changed: Int) = composeIn(composer, changed) {
        Box(modifier, contentAlignment = Alignment.Center) {
            if (state.isLoading) {
                CircularProgressIndicator()
            } else if (state.isError) {
                Text(stringResource(app.R.string.generic_error_message))
            }
        }
    }

    /** A status's [text] as a label. */
    fun StatusLabel(changed: Int, composer: Composer, modifier: Modifier, text: String) = composeIn(composer, changed) {
        Text(text, modifier)
    }
}
