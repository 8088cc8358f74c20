/*
 * Draws the magic sign-in screen from a MagicLoginUiState and sends SignIn events through onEvent.
 * The view model answers by updating that state. A plain overload runs the composable through
 * composeIn.
 */
package app.feature.magiclogin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.feature.login.MagicLoginEvent
import app.feature.login.MagicLoginUiState
import app.navigation2.MagicLoginAction
import lowered.composeIn
import theme.LocalAppColors

/** The magic sign-in screen. */
object MagicLoginScreen {
    /**
     * Signs in with [code] when shown; a progress indicator while the code is checked, and on a
     * failure the error with a retry and a close ([action] gets null).
     */
    @JvmName("MagicLoginContentComposable")
    @Composable
    fun MagicLoginContent(state: MagicLoginUiState, onEvent: (Any?) -> Any?, code: String, action: MagicLoginAction) {
        // Keyed on code, so only a new code sends a new sign-in; recomposition does not. An empty
        // code sends nothing.
        LaunchedEffect(code) { if (code.isNotEmpty()) onEvent(MagicLoginEvent.SignIn(code)) }
        val colors = LocalAppColors.current
        Column(Modifier.fillMaxSize().padding(24.dp).testTag("magic_login"), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // The view model sets isLoading and clears isError in one update, so the indicator and
            // the error are never shown together.
            if (state.isLoading) CircularProgressIndicator()
            if (state.isError) {
                Text(stringResource(R.string.error_generic), color = colors.error)
                // Retry resends the same code. The view model ignores it while a check is still
                // running.
                TextButton({ onEvent(MagicLoginEvent.SignIn(code)) }) { Text(stringResource(R.string.retry)) }
                TextButton({ action(null) }) { Text(stringResource(R.string.close)) }
            }
        }
    }

    /**
     * Plain overload of MagicLoginContent for callers that pass the composer and change flags.
     */
    fun MagicLoginContent(
        state: MagicLoginUiState, onEvent: (Any?) -> Any?, code: String, action: MagicLoginAction, composer: Composer, changed: Int,
    ) = composeIn(composer, changed) { MagicLoginContent(state, onEvent, code, action) }
}
