/*
 * Shows the code-entry step of a password reset. It builds a model from the view model, the phone
 * number and onNext through otpModel, and reads that model's state flow for the error flag and the
 * phone shown. The typed code stays in local remembered state until submit sends it as an
 * OtpEvent. Back and cancel go to their own callbacks, and resend goes to the model as an event.
 */
package otpui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.otp.OtpEvent
import app.otp.OtpViewModel
import app.ui.otp.otpModel
import lowered.composeIn
import navactions.NavigationCallback
import theme.LocalAppColors

/**
 * The code check of a password reset for [phoneNumber]: the code, sent to the view model, which
 * signs the user in with it; then [onNext] goes on to the new password. A new code; back
 * ([onBack]) and closing ([onClose]).
 */
@JvmName("OtpResetContentComposable")
@Composable
fun OtpResetContent(
    phoneNumber: String,
    onBack: () -> Unit,
    onClose: NavigationCallback,
    onNext: () -> Unit,
    viewModel: OtpViewModel?,
) {
    // onNext is handed only to otpModel and this composable never calls it, so moving on after a
    // good code depends on the model.
    val model = otpModel(viewModel, phoneNumber, onNext)
    val state by model.state.collectAsState()
    // The code lives only here, kept across recompositions, and reaches the model only on submit;
    // neither submit nor resend clears it.
    var code by remember { mutableStateOf("") }
    val colors = LocalAppColors.current
    // verticalScroll comes before padding, so the 24 dp inset scrolls with the content; the test
    // tags mark the screen, the field and the submit button.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp).testTag("otp_reset"), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The same isError flag also outlines the text field in its error style below.
        if (state.isError) Text(stringResource(R.string.account_error_generic), color = colors.error)
        TextButton(onBack) { Text(stringResource(R.string.reset_password_title), color = colors.onBackground) }
        // Falls back to the given phoneNumber while the model's phone is empty, e.g. a state phone
        // of "" shows phoneNumber.
        Text(state.phone.ifEmpty { phoneNumber }, color = colors.textSecondary)
        OutlinedTextField(code, { code = it }, isError = state.isError, singleLine = true, modifier = Modifier.testTag("otp_code"))
        // Sends whatever is typed, even an empty string; any check of it is left to the model.
        TextButton({ model.onEvent(OtpEvent.OnSubmit(code)) }, Modifier.testTag("otp_reset_submit")) { Text(stringResource(R.string.ok)) }
        TextButton({ model.onEvent(OtpEvent.OnResend) }) { Text(stringResource(R.string.resend_code_title)) }
        TextButton(onClose) { Text(stringResource(android.R.string.cancel)) }
    }
}

/**
 * Takes the composer and changed flags of the lowered calling form and runs the composable
 * overload through composeIn.
 */
@Suppress("FunctionName")
fun OtpResetContent(
    phoneNumber: String, onBack: () -> Unit, onClose: NavigationCallback, onNext: () -> Unit, viewModel: OtpViewModel?,
    composer: Composer, changed: Int,
) = composeIn(composer, changed) { OtpResetContent(phoneNumber, onBack, onClose, onNext, viewModel) }
