/*
 * The code-entry step of a phone sign-in. The composable collects the model's state, keeps the
 * typed code locally with non-digits dropped, and sends submit and resend events. otpModel tells
 * the model the number and watches its authentication state. Once that state is LoggedIn, otpModel
 * asks the user repository on the IO dispatcher whether the account has a password, then runs the
 * signed-in or the no-password callback on the main dispatcher. The second OtpValidationScreen
 * takes an explicit Composer and changed mask and only runs the composable through composeIn.
 */
package app.ui.otp

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.ui.platform.LocalContext
import app.di.factory.BaseApplication
import app.ui.login.OtpSuccessAction
import app.otp.OtpEvent
import app.otp.OtpViewModel
import app1001.common.domain.model.AuthState
import lowered.composeIn
import theme.LocalAppColors

/**
 * The code entry of a sign-in by [phoneNumber]: the code goes to the view model, which signs the
 * user in with it ([onSuccess] once signed in); a new code; the password sign-in instead
 * ([onNavigate] gets the number); back ([onBack]).
 */
@Suppress("UNUSED_PARAMETER")
@JvmName("OtpValidationScreenComposable")
@Composable
fun OtpValidationScreen(
    onSuccess: () -> Unit,
    proceedToSubscription: Boolean,
    onBack: () -> Unit,
    phoneNumber: String,
    onNavigate: (Any?) -> Unit,
    viewModel: OtpViewModel?,
) {
    // The no-password path calls createPassword when onSuccess is an OtpSuccessAction. For a plain
    // lambda it falls back to onSuccess, so both outcomes end in onSuccess.
    val model = otpModel(viewModel, phoneNumber, onSuccess, { (onSuccess as? OtpSuccessAction)?.createPassword() ?: onSuccess() })
    val state by model.state.collectAsState()
    BackHandler(onBack = onBack)
    var code by remember { mutableStateOf("") }
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp).testTag("otp_validation"), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The number the model holds wins. The passed phoneNumber shows only while state.phone is
        // empty, for example before SetEmailPhone has been handled.
        Text(state.phone.ifEmpty { phoneNumber }, color = colors.onBackground)
        // Each change keeps only the digits, so pasting "12-34" leaves "1234".
        OutlinedTextField(
            code,
            { code = it.filter(Char::isDigit) },
            isError = state.isError,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            modifier = Modifier.testTag("otp_code"),
        )
        if (state.isError) Text(stringResource(R.string.account_error_generic), color = colors.error)
        // Submit stays disabled until at least one digit is typed. The code goes out as typed,
        // with no length check here.
        Button({ model.onEvent(OtpEvent.OnSubmit(code)) }, Modifier.testTag("otp_submit"), enabled = code.isNotEmpty()) {
            Text(stringResource(R.string.ok))
        }
        Text(stringResource(R.string.resend_code_hint), color = colors.textSecondary)
        TextButton({ model.onEvent(OtpEvent.OnResend) }, Modifier.testTag("otp_resend")) { Text(stringResource(R.string.resend_code_title)) }
        // Passes the caller's phoneNumber, not the number held in state.
        TextButton({ onNavigate(phoneNumber) }, Modifier.testTag("otp_password_login")) { Text(stringResource(R.string.enter_password_title)) }
    }
}

/**
 * Compiled-form entry point; it adds nothing beyond the composer and changed mask.
 */
@Suppress("FunctionName")
fun OtpValidationScreen(
    onSuccess: () -> Unit, proceedToSubscription: Boolean, onBack: () -> Unit, phoneNumber: String, onNavigate: (Any?) -> Unit,
    viewModel: OtpViewModel?, composer: Composer, changed: Int,
) = composeIn(composer, changed) { OtpValidationScreen(onSuccess, proceedToSubscription, onBack, phoneNumber, onNavigate, viewModel) }

/**
 * A code entry's view model ([viewModel], else the app's), told [phoneNumber]; once its code signs
 * the user in, [onSignedIn] runs, or [onNoPassword] when the number's account has no password set.
 */
@Composable
fun otpModel(viewModel: OtpViewModel?, phoneNumber: String, onSignedIn: () -> Unit, onNoPassword: () -> Unit = onSignedIn): OtpViewModel {
    // A supplied model wins; otherwise hiltViewModel gives the one for the current
    // ViewModelStoreOwner.
    val model = viewModel ?: hiltViewModel<OtpViewModel>()
    // Keyed on phoneNumber, so the number is sent again only when it changes, not on every
    // recomposition.
    LaunchedEffect(phoneNumber) { model.onEvent(OtpEvent.SetEmailPhone(phoneNumber)) }
    val authState by model.isAuthenticated.collectAsState()
    // The cast throws if the application is not a BaseApplication.
    val component = (LocalContext.current.applicationContext as BaseApplication).component
    // Restarts on every change of authState; any state other than LoggedIn returns at once.
    LaunchedEffect(authState) {
        if (authState !is AuthState.LoggedIn) return@LaunchedEffect
        // A failed check counts as password set (getOrDefault(true)), so the user goes on through
        // onSignedIn instead of password creation.
        val passwordSet = withContext(Dispatchers.IO) { component.createUserRepository().isPasswordSet(phoneNumber).getOrDefault(true) }
        // Switches back to Main before the callbacks run, because they act on the UI.
        withContext(Dispatchers.Main) { if (passwordSet) onSignedIn() else onNoPassword() }
    }
    return model
}
