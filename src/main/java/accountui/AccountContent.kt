/*
 * Lays out the account screen as one padded column. The title row is the back button, a spinner
 * shows while loading, and only the non-empty detail lines are shown. The second overload runs the
 * composable with an explicit composer and change flags through composeIn.
 */
package accountui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.account.AccountUiState
import lowered.composeIn
import navactions.NavigationListener
import navactions.NavigationRequest
import theme.LocalAppColors

/**
 * The account screen: the user's phone and e-mail, the subscription's end date, the app's version,
 * the terms and privacy pages ([onTerms], [onPrivacy]) and the way back ([onBack]).
 */
@JvmName("AccountContentComposable")
@Composable
fun AccountContent(state: AccountUiState, onBack: NavigationListener, onTerms: NavigationRequest, onPrivacy: NavigationRequest) {
    val colors = LocalAppColors.current
    // The test tag lets UI tests find the screen; the rows are spaced 8dp apart.
    Column(Modifier.fillMaxSize().padding(16.dp).testTag("account_screen"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The screen title is itself the back control, so a tap on it calls onBack.
        TextButton(onBack, Modifier.testTag("account_back")) { Text(stringResource(R.string.account), color = colors.onBackground, fontSize = 22.sp) }
        // The spinner is drawn above the lines and does not hide them.
        if (state.isLoading) CircularProgressIndicator(color = colors.accent)
        // The rows keep a fixed order: phone, e-mail, end date, then app version.
        for (line in listOf(state.phoneNumber, state.emailAddress, state.endDate, state.appVersion)) {
            // Empty values are skipped, so with emailAddress "" only three rows appear.
            if (line.isNotEmpty()) Text(line, color = colors.textSecondary)
        }
        TextButton(onTerms) { Text(stringResource(R.string.terms_of_service)) }
        TextButton(onPrivacy) { Text(stringResource(R.string.privacy_policy)) }
    }
}

/**
 * This overload is for callers that hold a composer; the composable one is named
 * AccountContentComposable on the JVM so the two stay apart.
 */
@Suppress("FunctionName")
fun AccountContent(
    state: AccountUiState, onBack: NavigationListener, onTerms: NavigationRequest, onPrivacy: NavigationRequest,
    composer: Composer, changed: Int,
) = composeIn(composer, changed) { AccountContent(state, onBack, onTerms, onPrivacy) }
