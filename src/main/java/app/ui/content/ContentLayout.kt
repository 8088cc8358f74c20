package app.ui.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.ui.ContentState
import app.ui.callback.Callback2
import lowered.composeIn
import theme.LocalAppColors

/**
 * What stands in for a screen's content while it is not shown: a spinner while [state] is
 * loading, the error with a retry (which runs [callback]) when it failed; nothing once loaded. In compiled form: the composer and its changed flags.
 */
fun ContentLayout(state: ContentState, modifier: Modifier, callback: Callback2, composer: Composer, changed: Int) =
    composeIn(composer, changed) {
        val colors = LocalAppColors.current
        Column(modifier.testTag("content_layout"), Arrangement.spacedBy(8.dp), Alignment.CenterHorizontally) {
            when (state) {
                ContentState.Loading -> CircularProgressIndicator()
                ContentState.Error -> {
                    Text(stringResource(app.R.string.generic_error_title), color = colors.onBackground)
                    TextButton(onClick = callback) { Text(stringResource(app.R.string.retry), color = colors.accent) }
                }
                ContentState.Loaded -> {}
            }
        }
    }
