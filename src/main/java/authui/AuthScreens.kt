package authui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.login.password.LoginViewModel
import app1001.common.domain.model.cms.TopNavigationMenu
import lowered.composeIn
import navactions.NavigationCallback
import theme.LocalAppColors

/** A row of the profile menu: the entry's title, a sign-in hint while nobody is signed in; a click runs [onClick]. */
@Suppress("UNUSED_PARAMETER")
@JvmName("AccountRowComposable")
@Composable
fun AccountRow(modifier: Modifier, item: TopNavigationMenu, icon: Any?, highlighted: Boolean, isLoggedIn: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Column(modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp).testTag("account_row_${item.route}")) {
        Text(item.title, color = colors.onBackground)
        if (!isLoggedIn) Text(stringResource(R.string.login_or_sign_up), color = colors.textSecondary)
    }
}

@Suppress("FunctionName")
fun AccountRow(
    modifier: Modifier, item: TopNavigationMenu, icon: Any?, highlighted: Boolean, isLoggedIn: Boolean, onClick: () -> Unit,
    composer: Composer, changed: Int, defaults: Int,
) = composeIn(composer, changed) { AccountRow(modifier, item, icon, highlighted, isLoggedIn, onClick) }

/**
 * The password sign-in for [phoneNumber]: goes on ([onLoggedIn]) once the view model reports the
 * user signed in; the forgotten-password link and the way back.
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
    val model = viewModel ?: hiltViewModel<LoginViewModel>()
    val state by model.state.collectAsState()
    LaunchedEffect(state.isLoggedIn) { if (state.isLoggedIn) onLoggedIn() }
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxSize().padding(24.dp).testTag("password_login"), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        TextButton(onBack) { Text(stringResource(R.string.enter_password_title), color = colors.onBackground) }
        Text(phoneNumber, color = colors.textSecondary)
        TextButton(onForgotPassword) { Text(stringResource(R.string.reset_password_title)) }
    }
}

@Suppress("FunctionName")
fun LoginContent(
    phoneNumber: String, onLoggedIn: () -> Unit, onForgotPassword: () -> Unit, onBack: NavigationCallback, viewModel: LoginViewModel?,
    composer: Composer, changed: Int,
) = composeIn(composer, changed) { LoginContent(phoneNumber, onLoggedIn, onForgotPassword, onBack, viewModel) }
