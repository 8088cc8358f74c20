package app.ui.otp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.otp.OtpEvent
import app.otp.OtpViewModel
import app1001.common.domain.model.AuthState
import lowered.composeIn
import theme.LocalAppColors

/**
 * The one-time code check in compiled form: the code sent to [phoneNumber] is typed and submitted
 * to the OtpViewModel; once signed in [onSuccess] runs; [onBack] leaves; [onNavigate] opens a
 * route of the sign-in graph.
 */
@Suppress("FunctionName")
fun OtpValidationScreen(
    onSuccess: () -> Unit, proceedToSubscription: Boolean, onBack: () -> Unit, phoneNumber: String,
    onNavigate: (Any?) -> Unit, modifier: Modifier?, composer: Composer, changed: Int,
) = composeIn(composer, changed) {
    val viewModel: OtpViewModel = viewModel()
    val auth by viewModel.isAuthenticated.collectAsState()
    LaunchedEffect(phoneNumber) { viewModel.onEvent(OtpEvent.SetEmailPhone(phoneNumber)) }
    LaunchedEffect(auth) { if (auth !is AuthState.Anonymous) onSuccess() }
    val code = remember { mutableStateOf("") }
    val colors = LocalAppColors.current
    Column((modifier ?: Modifier).fillMaxSize().padding(16.dp).testTag("otp_validation_screen"), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(phoneNumber, color = colors.onBackground)
        OutlinedTextField(code.value, { code.value = it }, Modifier.testTag("otp_input"))
        Button({ viewModel.onEvent(OtpEvent.OnSubmit(code.value)) }, Modifier.testTag("otp_submit")) { Text("OK") }
        TextButton({ viewModel.onEvent(OtpEvent.OnResend) }, Modifier.testTag("otp_resend")) { Text("Resend") }
        TextButton(onBack, Modifier.testTag("otp_back")) { Text("Back") }
    }
}
