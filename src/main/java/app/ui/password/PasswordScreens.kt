package app.ui.password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import lowered.composeIn
import theme.LocalAppColors

/** The password screens of the sign-in flow. */
object PasswordScreens {
    /** The reset-password step: its title and note; going on runs [onContinue]. */
    @JvmName("ResetPasswordScreenComposable")
    @Composable
    fun ResetPasswordScreen(onContinue: () -> Any?, modifier: Modifier?) {
        val colors = LocalAppColors.current
        Column((modifier ?: Modifier).fillMaxSize().padding(24.dp).testTag("reset_password"), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.reset_password_title), color = colors.onBackground)
            Text(stringResource(R.string.reset_password_subtitle), color = colors.textSecondary)
            TextButton({ onContinue() }, Modifier.testTag("reset_password_continue")) { Text(stringResource(R.string.done)) }
        }
    }

    fun ResetPasswordScreen(onContinue: () -> Any?, modifier: Modifier?, composer: Composer, changed: Int) =
        composeIn(composer, changed) { ResetPasswordScreen(onContinue, modifier) }
}
