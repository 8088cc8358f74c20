package app.profile

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.compose2.SwitchComposeLambda
import app1001.common.domain.model.cms.Page
import app1001.ui.screens.ScreenLambda

/** Registers the profile screen of [page]: ScreenLambda's profile branch, going back with [upPress] and its menu rows running [action]. */
@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.profileScreen(page: Page, upPress: Any?, action: Any?, backAction: Any?, navigationAction: Any?) {
    composable("profile") { entry -> ScreenLambda(page, upPress as () -> Unit, action as () -> Unit).invoke(entry, currentComposer, 0) }
}

/**
 * Registers the language selection screen: SwitchComposeLambda's language list over the language
 * view model, the chosen language starting as the one the app uses, going back with [upPress].
 */
@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.languageSelectionScreen(upPress: Any?, backAction: Any?) {
    composable("profile/languageSelection") {
        val viewModel: m9.g_2 = hiltViewModel()
        val uiState by viewModel.uiState.collectAsState()
        val selectedCode = remember(uiState.f.code) { mutableStateOf<Any?>(uiState.f.code) }
        SwitchComposeLambda(upPress as () -> Any?, uiState, viewModel, selectedCode).invoke(currentComposer, 0)
    }
}
