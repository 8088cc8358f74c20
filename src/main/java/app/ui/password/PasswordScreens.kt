package app.ui.password

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.common.CreatePasswordScreen
import createpassword.CreatePasswordViewModel
import lowered.composeIn

/** The password screens of the sign-in flow. */
object PasswordScreens {
    /** The reset-password step: the new password is set for the signed-in user in the reset form; once it is, [onContinue] runs. */
    @Suppress("UNUSED_PARAMETER")
    @JvmName("ResetPasswordScreenComposable")
    @Composable
    fun ResetPasswordScreen(onContinue: () -> Any?, modifier: Modifier?) {
        val viewModel = hiltViewModel<CreatePasswordViewModel>()
        remember(viewModel) { viewModel.forReset() }
        CreatePasswordScreen({ onContinue() }, viewModel)
    }

    fun ResetPasswordScreen(onContinue: () -> Any?, modifier: Modifier?, composer: Composer, changed: Int) =
        composeIn(composer, changed) { ResetPasswordScreen(onContinue, modifier) }
}
