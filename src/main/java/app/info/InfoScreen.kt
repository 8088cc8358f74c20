/*
 * Adds a navigation destination at the legal page's route that draws the page's text with the
 * current locale code.
 */
package app.info

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.legal.LegalPage
import app.ui.compose2.SwitchComposeLambda
import app1001.common.domain.model.cms.Page
import mobile.app.Mobile1001Activity

/** Registers [legalPage]'s screen: SwitchComposeLambda's text page, [page]'s text under [title] in the app's language. */
fun NavGraphBuilder.infoScreen(page: Page, legalPage: LegalPage, title: String, upPress: () -> Unit) {
    composable(legalPage.route) {
        // Outside the main activity, or when it has no localization, the locale code is empty.
        val localeCode = (LocalContext.current as? Mobile1001Activity)?.viewModel?.localization?.collectAsState()?.value?.localeCode.orEmpty()
        // An empty page title gives way to the given title.
        SwitchComposeLambda(page.title.ifEmpty { title }, upPress, page.contentText, localeCode).invoke(currentComposer, 0)
    }
}
