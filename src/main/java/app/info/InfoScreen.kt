package app.info

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.legal.LegalPage
import app.navigation2.DestinationScreen
import app1001.common.domain.model.cms.Page

/** Registers [legalPage]'s screen: [page]'s text under [title]. */
fun NavGraphBuilder.infoScreen(page: Page, legalPage: LegalPage, title: String, upPress: () -> Unit) {
    composable(legalPage.route) { entry -> DestinationScreen(page.title.ifEmpty { title }, legalPage.route, entry) }
}
