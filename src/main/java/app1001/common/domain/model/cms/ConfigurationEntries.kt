package app1001.common.domain.model.cms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A language the app offers: its code (e.g. "ar") and its name in that language. */
@Serializable
data class LocaleData(val code: String = "", val name: String = "") {
    companion object
}

/**
 * A top navigation entry: its title key, the route it opens and, for a CMS page, the page as the
 * CMS describes it ([cmsPage]: its containers, its menu entries and its text).
 */
@Serializable
data class TopNavigationMenu(
    val title: String = "",
    val route: String = "",
    @SerialName("page") val cmsPage: elbedor.model.Page = elbedor.model.Page.DEFAULT,
) {
    /** The page the entry opens, by its route, with the CMS page's containers, menu entries and text. */
    val page: Page get() = Page.forRoute(route, title).copy(
        containerList = cmsPage.containerList.map(Container::of),
        navigationMenus = cmsPage.navigationMenus,
        contentText = cmsPage.contentText,
    )
}

/** A navigation entry under a top entry. */
@Serializable
data class SubNavigationRoute(val title: String = "", val route: String = "", val parentRoute: String = "")

/** The CMS page ids of the special pages (search, my list, live). */
@Serializable
data class SpecialPagesEntries(
    val search: String = "",
    val myList: String = "",
    val live: String = "",
    val privacyPage: String = "",
)
