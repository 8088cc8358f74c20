package app.profile

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation2.DestinationScreen
import app1001.common.domain.model.cms.Page

/** Registers the profile screen of [page]. */
fun NavGraphBuilder.profileScreen(page: Page, upPress: Any?, action: Any?, backAction: Any?, navigationAction: Any?) {
    composable("profile") { entry -> DestinationScreen(page.title.ifEmpty { "profile" }, "profile", entry) }
}

/** Registers the language selection screen. */
fun NavGraphBuilder.languageSelectionScreen(upPress: Any?, backAction: Any?) {
    composable("profile/languageSelection") { entry -> DestinationScreen("languageSelection", "profile/languageSelection", entry) }
}
