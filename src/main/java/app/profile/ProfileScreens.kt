package app.profile

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation2.DestinationScreen
import app1001.common.domain.model.cms.Page
import app1001.ui.screens.ScreenLambda

/** Registers the profile screen of [page]: ScreenLambda's profile branch, going back with [upPress] and its menu rows running [action]. */
@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.profileScreen(page: Page, upPress: Any?, action: Any?, backAction: Any?, navigationAction: Any?) {
    composable("profile") { entry -> ScreenLambda(page, upPress as () -> Unit, action as () -> Unit).invoke(entry, currentComposer, 0) }
}

/** Registers the language selection screen. */
fun NavGraphBuilder.languageSelectionScreen(upPress: Any?, backAction: Any?) {
    composable("profile/languageSelection") { entry -> DestinationScreen("languageSelection", "profile/languageSelection", entry) }
}
