package profileui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app1001.common.domain.model.cms.Page
import app1001.ui.screens.ScreenLambda
import lowered.composeIn
import profile.ProfileViewModel
import theme.LocalAppColors

/**
 * The profile page: its title (the way back, [onPrimaryAction]) and a row per menu of the page,
 * each drawn by ScreenLambda's menu row with the profile's state and running [onSecondaryAction] (with the
 * row's entry, when it takes one).
 */
@JvmName("ProfileContentComposable")
@Composable
fun ProfileContent(page: Page, viewModel: ProfileViewModel?, onPrimaryAction: () -> Unit, onSecondaryAction: () -> Unit) {
    val colors = LocalAppColors.current
    val profile = (viewModel ?: hiltViewModel<ProfileViewModel>())._state.collectAsState().value
    val profileState = remember { mutableStateOf<Any?>(profile) }
    profileState.value = profile
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("profile_screen"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onPrimaryAction) { Text(page.title.ifEmpty { stringResource(R.string.profile) }, color = colors.onBackground, fontSize = 22.sp) }
        for (menu in page.navigationMenus) {
            // A row action that takes the row's entry (the graph's NavigatorAction) opens that entry (its
            // class is checked: a cast to a one-argument function fails on a callback that is a Function0 first).
            val onRow: () -> Unit = (onSecondaryAction as Any).let { action ->
                if (action is app.navigation2.NavigatorAction) { { action(menu) } } else onSecondaryAction
            }
            ScreenLambda(menu, onRow, profileState).invoke(null, currentComposer, 0)
        }
    }
}

@Suppress("FunctionName")
fun ProfileContent(page: Page, viewModel: ProfileViewModel?, onPrimaryAction: () -> Unit, onSecondaryAction: () -> Unit, composer: Composer, changed: Int) =
    composeIn(composer, changed) { ProfileContent(page, viewModel, onPrimaryAction, onSecondaryAction) }
