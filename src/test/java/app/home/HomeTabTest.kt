package app.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendRule
import backend.waitForTag
import backend.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The home tab as the app starts on it: the rows of the CMS page, and a card opening its asset. */
@RunWith(AndroidJUnit4::class)
class HomeTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    @Test
    fun theHomeTabShowsItsRowsAndACardOpensItsAsset() {
        backend.launch()
        compose.waitForText("Harbour Lights")
        compose.onNodeWithText("Trending now").assertExists()
        compose.waitForText("City of Lanterns")
        // scrolled into the list, the card may lie under the tab bar: tapped through its click action
        compose.onNodeWithText("Harbour Lights").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForTag("movie_detail", 5_000)
    }
}
