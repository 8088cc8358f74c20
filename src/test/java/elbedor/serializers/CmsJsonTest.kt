/*
 * Decodes CMS menu JSON with MenuItemSerializer. A full entry is read down to its page's single
 * rail and that rail's items, with keys in mixed case such as displaytext and actiondata. A page
 * value that is not an object falls back to Page.DEFAULT.
 */
package elbedor.serializers

import elbedor.model.AssetItem
import elbedor.model.AssetType
import elbedor.model.ContainerTemplate
import elbedor.model.Page
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class CmsJsonTest {
    @Test
    fun menuEntryWithItsPageAndRailsIsRead() {
        val text = """{"displayText":"Home","viaIconLabel":"HOME","requireauthentication":true,"hiddenWhenAuth":false,
            "page":{"id":"p1","displaytext":"Home","template":"home","containerList":[
              {"template":"carousel-view-all-wide","displaytext":"New","isLive":false,"query":"q=new",
               "items":[{"displaytext":"Film","actiondata":"m1","template":"movie","image":[{"fileUrl":"https://img/m1.jpg"}]},
                        {"displaytext":"Show","actiondata":"s1","template":"series"}]}]}}"""
        val entry = Json.decodeFromString(MenuItemSerializer, text)
        // The icon is expected as "home" in lower case, although viaIconLabel reads "HOME".
        assertEquals(listOf<Any>("Home", "home", true, false), listOf(entry.title, entry.icon, entry.requireAuthentication, entry.hiddenWhenUserAuthenticated))
        val rail = entry.page.containerList.single()
        // The template name carousel-view-all-wide maps to CAROUSEL_WIDE and sets isViewAll to
        // true; query is kept as given.
        assertEquals(listOf<Any>(ContainerTemplate.CAROUSEL_WIDE, true, "q=new"), listOf(rail.template, rail.isViewAll, rail.query))
        // actiondata becomes the id and template picks the type: movie gives MOVIE and series
        // gives SHOW. An item with no image gets an empty image string.
        assertEquals(
            listOf(AssetItem(AssetType.MOVIE, "m1", "Film", "https://img/m1.jpg"), AssetItem(AssetType.SHOW, "s1", "Show", "")),
            rail.items,
        )
    }

    @Test
    fun unreadablePageFallsBackToTheDefault() {
        // Here page is a plain string, not an object, which is why the entry falls back to the
        // default page.
        val entry = Json.decodeFromString(MenuItemSerializer, """{"displayText":"Live","page":"none"}""")
        assertEquals(Page.DEFAULT, entry.page)
    }
}
