package mobile.app

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendRule
import backend.waitForTag
import backend.waitForText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Browsing from the start: the home rows by template, a row's "See all" page, and search from the main screen. */
@RunWith(AndroidJUnit4::class)
class BrowseTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    private fun absent(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()

    @Test
    fun theHomeRowsStopAtTheDisplayLimitAndSeeAllPagesThroughTheCategory() {
        backend.launch()
        compose.waitForText("Falcon Peak")
        // "Trending now" (five items) cut to the served limit of three
        assertTrue(absent("Old Stories"))

        compose.waitUntil(20_000) { compose.onAllNodesWithText("See all").fetchSemanticsNodes().size > 1 }
        compose.onAllNodesWithText("See all")[1].performScrollTo().performClick()
        compose.waitForTag("category_screen")
        compose.onNodeWithText("Trending now").assertIsDisplayed()
        // the first page is full (three, the served page size), so its end asks for the second
        compose.waitForText("Old Stories")
        compose.onNodeWithText("Harbour Lights").assertIsDisplayed()
    }

    @Test
    fun aLiveRowsSeeAllOpensItsCategoryAsLive() {
        backend.serveEdited("app-config.json") { it.replace("\"query\": \"featured\"", "\"query\": \"featured\", \"isLive\": true") }
        backend.launch()
        // the rows load apart: Featured's See all is the first once Trending's has come too
        compose.waitUntil(20_000) { compose.onAllNodesWithText("See all").fetchSemanticsNodes().size == 2 }
        compose.onAllNodesWithText("See all")[0].performScrollTo().performClick()
        compose.waitForTag("category_screen_live")
        compose.waitForText("News 24")
    }

    @Test
    fun searchIsOpenedFromTheMainScreenAndAQueryShowsItsSections() {
        backend.launch()
        compose.waitForTag("main_search")
        compose.onNodeWithTag("main_search").performClick()
        compose.waitForTag("search_text_field")
        val field = compose.onNodeWithTag("search_text_field")

        field.performTextInput("desert")
        compose.waitForTag("search_section_movies")
    }
}
