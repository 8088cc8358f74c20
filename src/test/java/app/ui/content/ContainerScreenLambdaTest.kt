/*
 * Draws a ContainerScreenLambda body for a category of two movies in the app theme. It checks that
 * tapping a movie hands that Movie to the item callback and that tapping the category title runs
 * the back callback.
 */
package app.ui.content

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.category.CategoryDataState
import app1001.common.domain.model.Movie
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import theme.AppColors
import theme.AppTheme
import theme.AppTypography

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ContainerScreenLambdaTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The retry, back and item callbacks all record here, so its order is the order of the taps.
     */
    private val taps = mutableListOf<Any?>()

    /**
     * Passed as a function reference; it returns the Boolean from List.add as Any?.
     */
    private fun back(): Any? = taps.add("back")

    @Test
    fun theContainerScreenListsItsItemsAndHandsTheTappedOneOn() {
        val state = CategoryDataState(title = "Drama", items = listOf(Movie(id = "m1", title = "Movie 1"), Movie(id = "m2", title = "Movie 2")))
        val body = ContainerScreenLambda("url", { _, _ -> }, state, true, { taps.add("retry") }, ::back, { taps.add(it) }, 0, 0, 0)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity.get().setContent { AppTheme.Theme(AppColors.Default, AppTypography.holder) { body(androidx.compose.runtime.currentComposer, 0) } }
        compose.onNodeWithText("Movie 2").performClick()
        // The title "Drama" has to be clickable and must lead to the back callback, which the
        // second recorded tap checks.
        compose.onNodeWithText("Drama").performClick()
        compose.waitForIdle()
        // taps[0] is the Movie handed on for "Movie 2", so its id is m2. If retry had fired as
        // well, the indexes here would shift and both assertions would fail.
        assertEquals("m2", (taps[0] as Movie).id)
        assertTrue(taps[1] == "back")
        activity.close()
    }
}
