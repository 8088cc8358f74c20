/*
 * Draws the profile menu's account row and the password sign-in screen. Each composable has an
 * overload that takes an explicit Composer and changed mask, and that overload runs the composable
 * body through composeIn. On the sign-in screen, state comes from the view model's state flow,
 * user actions go back as events through onEvent, and one-off results come in on the events flow.
 * Those results are collected in a LaunchedEffect and turned into the two navigation callbacks.
 */
package authui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.compose.ui.SectionComposable
import app.dispatch2.BoxConstraints
import app.login.password.ForgotPassword
import app.login.password.Login
import app.login.password.LoginSucceeded
import app.login.password.LoginViewModel
import app.login.password.PasswordTextChanged
import app.login.password.ResetOtpSent
import app1001.common.domain.model.cms.TopNavigationMenu
import lowered.composeIn
import navactions.NavigationCallback
import theme.LocalAppColors

/** A row of the profile menu: the entry's title, a sign-in hint while nobody is signed in; a click runs [onClick]. */
@Suppress("UNUSED_PARAMETER")
@JvmName("AccountRowComposable")
@Composable
fun AccountRow(modifier: Modifier, item: TopNavigationMenu, icon: Any?, highlighted: Boolean, isLoggedIn: Boolean, onClick: () -> Unit) {
    // The colours come from the composition local, so the row follows whatever app theme is
    // provided above it.
    val colors = LocalAppColors.current
    // clickable comes before padding, so the padded area is tappable too. The test tag is built
    // from the route, for example route "settings" gives "account_row_settings".
    Column(modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp).testTag("account_row_${item.route}")) {
        Text(item.title, color = colors.onBackground)
        if (!isLoggedIn) Text(stringResource(R.string.login_or_sign_up), color = colors.textSecondary)
    }
}

/**
 * The explicit-composer form of the account row composable above. It is for callers that hold a
 * Composer rather than calling from a composable.
 */
@Suppress("FunctionName")
fun AccountRow(
    modifier: Modifier, item: TopNavigationMenu, icon: Any?, highlighted: Boolean, isLoggedIn: Boolean, onClick: () -> Unit,
    composer: Composer, changed: Int, defaults: Int,
) = composeIn(composer, changed) { AccountRow(modifier, item, icon, highlighted, isLoggedIn, onClick) }

/**
 * The password sign-in for [phoneNumber]: the password goes to the view model, which signs in and
 * reports it ([onLoggedIn]) or shows the refusal; a forgotten password sends a reset code first,
 * then [onForgotPassword] opens its check; the way back.
 */
@JvmName("LoginContentComposable")
@Composable
fun LoginContent(
    phoneNumber: String,
    onLoggedIn: () -> Unit,
    onForgotPassword: () -> Unit,
    onBack: NavigationCallback,
    viewModel: LoginViewModel?,
) {
    // A passed-in model takes priority. If it is null, Hilt supplies one scoped to the nearest
    // ViewModelStoreOwner.
    val model = viewModel ?: hiltViewModel<LoginViewModel>()
    // Delegating with "by" means each new state value recomposes this screen.
    val state by model.state.collectAsState()
    // Keyed on the model, so the collector restarts only when the model instance changes. It is
    // cancelled when the screen leaves composition.
    LaunchedEffect(model) {
        // Events are compared by equality with the two known objects. Any other event is ignored
        // here.
        model.events.collect { effect ->
            if (effect == LoginSucceeded) onLoggedIn() else if (effect == ResetOtpSent) onForgotPassword()
        }
    }
    // While composed, the system back action goes to onBack instead of the default handling.
    BackHandler(onBack = onBack)
    val colors = LocalAppColors.current
    // Padding is applied after verticalScroll, so it sits inside the scrolling content. The
    // children are spaced 16dp apart.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp).testTag("password_login"), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The section gets a copy of the state whose password is the text field's current text.
        // Each edit is cast to String, wrapped in BoxConstraints and sent as PasswordTextChanged.
        // invoke composes the section directly into this composer.
        SectionComposable(state.copy(password = state.userPasswordTextFieldValue.text), { text: Any? -> model.onEvent(PasswordTextChanged(BoxConstraints(text as String))) }, false, 2)
            .invoke(currentComposer, 0)
        Text(phoneNumber, color = colors.textSecondary)
        // The spinner shows while either the sign-in or the reset-code request is running.
        if (state.isLoading || state.isOtpRequestLoading) CircularProgressIndicator()
        // Enabled only when the password is non-empty and no sign-in is running. An empty field
        // keeps the button disabled.
        Button(
            { model.onEvent(Login(phoneNumber)) },
            Modifier.testTag("password_login_button"),
            enabled = state.userPasswordTextFieldValue.text.isNotEmpty() && !state.isLoading,
        ) { Text(stringResource(R.string.ok)) }
        // This only requests the reset code. onForgotPassword runs later, when the ResetOtpSent
        // event arrives.
        TextButton({ model.onEvent(ForgotPassword(phoneNumber)) }, Modifier.testTag("forgot_password")) {
            Text(stringResource(R.string.reset_password_title))
        }
    }
}

/**
 * The explicit-composer form of LoginContent, delegating through composeIn to the composable
 * above.
 */
@Suppress("FunctionName")
fun LoginContent(
    phoneNumber: String, onLoggedIn: () -> Unit, onForgotPassword: () -> Unit, onBack: NavigationCallback, viewModel: LoginViewModel?,
    composer: Composer, changed: Int,
) = composeIn(composer, changed) { LoginContent(phoneNumber, onLoggedIn, onForgotPassword, onBack, viewModel) }
