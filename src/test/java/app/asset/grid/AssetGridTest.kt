/*
 * Renders AssetGridSection.AssetGrid with seven movies inside an activity built by Robolectric.
 * The empty compose rule finds whatever content that activity sets. The test checks that the last
 * movie is rendered. It also checks that tapping a card, found by its test tag, hands that card's
 * asset to the click callback.
 */
package app.asset.grid

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Movie
import org.junit.Assert.assertEquals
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
class AssetGridTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun gridShowsEveryAssetAndHandsTheTappedOneOn() {
        val movies = (1..7).map { Movie(id = "m$it", title = "Movie $it", containerId = "rail") }
        var clicked: Asset? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity.get().setContent {
            AppTheme.Theme(AppColors.Default, AppTypography.holder) {
                AssetGridSection.AssetGrid(false, movies, {}, 3, 0.6666667f, { clicked = it }, false, 0)
            }
        }
        compose.onNodeWithText("Movie 7").assertExists()
        // The tag joins the movies' containerId with the card's zero-based list position. Position
        // 4 is the fifth movie, whose id is "m5".
        compose.onNodeWithTag("asset_card_rail_4").performClick()
        // lets the tap's ripple end, so no animation is left running for the next test
        compose.waitForIdle()
        assertEquals("m5", clicked?.id)
        // Tears the activity down once the assertions are done.
        activity.close()
    }
}
