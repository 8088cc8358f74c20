/*
 * Launches the app through BackendRule with a VIEW intent for a search link and waits for the
 * search screen. It types a query, then follows the matching result to its movie page, waiting on
 * tags and text because each step loads asynchronously.
 */
package app1001.ui.screens

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendRule
import backend.waitForTag
import backend.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The graph's screens that ScreenLambda draws, as the app opens them from a shared link. */
@RunWith(AndroidJUnit4::class)
class ScreenLambdaRoutesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    @Test
    fun theSearchLinkOpensTheSearchScreenWhoseResultOpensItsMoviePage() {
        // BackendRule points the app's base URL at its local server, so the results for "desert"
        // come from the data it serves.
        backend.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://media.example/search")))
        compose.waitForTag("search_screen")

        compose.onNodeWithTag("search_text_field").performTextInput("desert")
        // Results arrive asynchronously, so the test waits for the title, up to the helper's 20 s
        // default, before tapping it.
        compose.waitForText("The Desert Road")
        compose.onNodeWithText("The Desert Road").performClick()
        compose.waitForTag("movie_detail")
        compose.onNodeWithTag("movie_detail").assertIsDisplayed()
    }
}
