/*
 * Draws the two sign-in pages and routes their input. LoginScreen is the entry page and
 * PhoneLoginScreen the number form. Both read their data from arguments and report back through
 * callbacks, so neither holds state beyond whether the country picker is open. LoginEventAction
 * and handlePhoneInput turn UI callbacks into PhoneLoginEvent values for the view model.
 * PhoneLoginEffectCollector carries the view model's effects the other way, back to navigation.
 */
package app.login.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.lazy.rememberLazyListState
import app.navigation2.countryDialogContent
import theme.AppTypography
import app.login.country.CountryItem
import app.login.phone.CommitTextCommand
import app.login.phone.ConfigState
import app.login.phone.PhoneLoginEvent
import app.login.phone.PhoneLoginViewModel
import app1001.common.domain.model.cms.Page
import app1001.common.service.login.model.AuthLoginError
import kotlinx.coroutines.CoroutineScope
import theme.LocalAppColors

/**
 * The sign-in page: the page's title and text, the way into sign-in ([onLogin]), and the terms and
 * privacy links. [onSignUp] is the sign-up's exit, which its own flow calls.
 */
@Composable
fun LoginScreen(
    page: Page,
    modifier: Modifier?,
    onLogin: () -> Unit,
    onSignUp: () -> Unit,
    onBack: () -> Unit,
    onTermsOfService: () -> Unit,
    onPrivacyPolicy: () -> Unit,
) {
    val colors = LocalAppColors.current
    // The system back gesture goes to onBack while this page is composed.
    BackHandler(onBack = onBack)
    Column((modifier ?: Modifier).fillMaxSize().padding(24.dp).testTag("login_screen"), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // A page with an empty title falls back to the generic sign-in label, which the button
        // below also uses.
        Text(page.title.ifEmpty { stringResource(app.R.string.login_or_sign_up) }, color = colors.onBackground)
        if (page.contentText.isNotEmpty()) Text(page.contentText, color = colors.textSecondary)
        Button(onClick = onLogin, modifier = Modifier.fillMaxWidth().testTag("login_button")) { Text(stringResource(app.R.string.login_or_sign_up)) }
        LegalLinks(onTermsOfService, onPrivacyPolicy)
    }
}

/**
 * The phone sign-in: the dialling code (its button opens the country picker, whose choice goes to [onCountry]), the number ([onInput]), and
 * sending the code ([onSend]) while nothing is [isLoading].
 */
@Composable
fun PhoneLoginScreen(
    state: ConfigState,
    isLoading: Boolean,
    onSend: () -> Unit,
    onInput: (TextFieldValue) -> Unit,
    onCountry: (CountryItem) -> Unit,
    onTermsOfService: () -> Unit,
    onPrivacyPolicy: () -> Unit,
) {
    val colors = LocalAppColors.current
    // Whether the country picker dialog is open; it lives only in this composition.
    var choosing by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp).testTag("phone_login_screen"), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(app.R.string.login_or_sign_up), color = colors.onBackground)
        Row {
            TextButton(onClick = { choosing = true }, modifier = Modifier.testTag("phone_login_country")) { Text(state.country.phoneCode) }
            // Only InvalidPhoneNumber marks the field; any other error in state leaves it unmarked
            // here.
            OutlinedTextField(
                value = state.textField,
                onValueChange = onInput,
                label = { Text(stringResource(app.R.string.phone_number)) },
                isError = state.error == AuthLoginError.InvalidPhoneNumber,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true,
                modifier = Modifier.testTag("phone_login_number"),
            )
        }
        if (state.error == AuthLoginError.InvalidPhoneNumber) {
            Text(stringResource(app.R.string.error_phone_number_invalid), color = colors.error)
        }
        // While loading, the spinner takes the send button's place, so the code cannot be
        // requested a second time mid-request.
        if (isLoading) {
            CircularProgressIndicator(color = colors.accent)
        } else {
            // Enabled by state.phone's number, not by textField's text, so the button follows
            // whatever number the state holds.
            Button(onClick = onSend, enabled = state.phone.input.number.isNotEmpty(), modifier = Modifier.fillMaxWidth().testTag("phone_login_send")) {
                Text(stringResource(app.R.string.ok))
            }
        }
        LegalLinks(onTermsOfService, onPrivacyPolicy)
    }
    // Dismissing the dialog or picking a country sets choosing back to false, which removes the
    // dialog from composition.
    if (choosing) {
        Dialog({ choosing = false }, DialogProperties(usePlatformDefaultWidth = false)) {
            // The remembered list, search text (starting empty) and preselected country are
            // created when the dialog enters composition and dropped when it closes, so each
            // opening starts from the current state.country.
            countryDialogContent(
                rememberLazyListState(), remember { mutableStateOf(state.countryCodes) }, AppTypography.holder, remember { mutableStateOf("") },
                state.countryCodes, remember { mutableStateOf<CountryItem?>(state.country) }, onCountry, { choosing = false },
            ).invoke()
        }
    }
}

@Composable
private fun LegalLinks(onTermsOfService: () -> Unit, onPrivacyPolicy: () -> Unit) {
    // Shared by both sign-in pages: two text buttons that only call their callbacks.
    Row {
        TextButton(onClick = onTermsOfService) { Text(stringResource(app.R.string.terms_of_service)) }
        TextButton(onClick = onPrivacyPolicy) { Text(stringResource(app.R.string.privacy_policy)) }
    }
}

/** The phone sign-in's events without a value: 0 sends the code, any other closes the error dialog. */
class LoginEventAction(private val onEvent: (PhoneLoginEvent) -> Unit, private val variant: Int) : () -> Unit {
    override fun invoke() {
        // For example, variant 0 sends SendCode, while variant 1 or any other value sends
        // DismissError.
        onEvent(if (variant == 0) PhoneLoginEvent.SendCode else PhoneLoginEvent.DismissError)
    }
}

/** Hands the number typed to the view model. */
fun handlePhoneInput(onEvent: (PhoneLoginEvent) -> Unit, state: State<ConfigState>, value: TextFieldValue) {
    // Compares only text and selection. A value with the same text and cursor as the state (say
    // "0770" with the cursor at 4) raises no event, even if its composition range differs.
    if (value.text != state.value.textField.text || value.selection != state.value.textField.selection) {
        onEvent(PhoneLoginEvent.PhoneChanged(value))
    }
}

/**
 * Collects the phone sign-in's effects: a sent code goes to [onCodeSent] with the number it went
 * to, any other effect to [onOther].
 */
class PhoneLoginEffectCollector(
    private val viewModel: PhoneLoginViewModel,
    private val onCodeSent: (Any?) -> Unit,
    private val onOther: (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each effect is handled in arrival order for as long as events keeps emitting. A
        // CommitTextCommand hands on just its phoneNumber, while any other effect is passed whole
        // to onOther.
        viewModel.events.collect { effect ->
            if (effect is CommitTextCommand) onCodeSent(effect.phoneNumber) else onOther(effect)
        }
    }
}
