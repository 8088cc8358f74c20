/*
 * Draws one row under the top bar with the open tab's title on the left and a single account
 * button on the right. The auth state picks that button again at each recomposition, and taps go
 * out through onAction as ProfileClicked or LoginClicked.
 */
package app.navigation2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.activation.ActivationEvent
import app.header.LoginClicked
import app.header.ProfileClicked
import app.main.MainState
import app.profile.ProfileInfo
import app.ui.components.TextActionButton
import app1001.common.domain.model.AuthState
import theme.LocalAppColors

/**
 * The main screen's header under the top bar: the open tab's title, and the user's entry: their
 * profile when signed in (opens the profile), sign-in otherwise.
 */
@Composable
fun MainHeader(mainState: MainState, authState: AuthState, profile: ProfileInfo, onAction: (ActivationEvent) -> Unit) {
    val colors = LocalAppColors.current
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).testTag("main_header"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(mainState.title, color = colors.onBackground, fontSize = 22.sp)
        if (authState.isLoggedIn()) {
            // An empty profile name falls back to the localized profile word, so a user without a
            // name still gets a labelled button.
            TextActionButton(profile.name.ifEmpty { stringResource(app.R.string.profile) }, { onAction(ProfileClicked) }, testTag = "main_header_profile")
        } else {
            // Each branch has its own test tag, so UI tests can tell which button the auth state
            // produced.
            TextActionButton(stringResource(app.R.string.login_or_sign_up), { onAction(LoginClicked) }, testTag = "main_header_sign_in")
        }
    }
}
