package app.catalog

import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.cms.TopNavigationMenu

/**
 * A tab of the main screen (an entry of the configuration's navigation): its title, the route it
 * opens, the page behind it, and whether it needs a signed-in user or only shows to guests.
 */
data class CatalogItem(
    val title: String,
    val route: String,
    val page: Page,
    val icon: String = "",
    val requiresLogin: Boolean = false,
    val guestOnly: Boolean = false,
) {
    val id: String get() = page.id

    /** The page whose navigation menus the entry shows (settings lists them). */
    val menu: Page get() = page

    companion object {
        /** The tab for a configuration navigation entry. */
        fun of(menu: TopNavigationMenu): CatalogItem = CatalogItem(menu.title, menu.route, menu.page)
    }
}
