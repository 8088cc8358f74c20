package app.mycontent

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation2.DestinationScreen
import app1001.common.domain.model.cms.Page

/** Registers the "my-content" screen of [page]. */
fun NavGraphBuilder.myContentScreen(page: Page, navigateToDetail: Any?, upPress: Any?, action: Any?) {
    composable("my-content") { entry -> DestinationScreen(page.title.ifEmpty { "my-content" }, "my-content", entry) }
}
