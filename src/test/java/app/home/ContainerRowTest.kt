package app.home

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsTracker
import app.catalog.ModuleViewState
import app1001.common.domain.model.Asset
import app1001.common.domain.model.LiveStatus
import app1001.common.domain.model.Movie
import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import theme.AppColors
import theme.AppTheme
import theme.AppTypography

/** A page's container: its title and cards; a tap opens the asset the way the container routes it, and is reported. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ContainerRowTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aTapInALiveContainerOpensLiveAssetsLiveAndTheRestOnDemand() {
        val live = Movie("m1", "Match day", liveStatus = LiveStatus.LIVE_ACTIVE, containerId = "sport")
        val replay = Movie("m2", "Last season", containerId = "sport")
        val container = Container("sport", Container.Template.Carousel(Container.ItemType.Wide), "Sport", isLiveContent = true)
        val state = MutableStateFlow(ModuleViewState(container, container.template, listOf(live, replay)))
        val opened = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity.get().setContent {
            AppTheme.Theme(AppColors.Default, AppTypography.holder) {
                ContainerGridContentWrapper(state, { a: Asset -> opened += "vod:" + a.id }, { a: Asset -> opened += "live:" + a.id }, {}, {}, 0)
            }
        }
        compose.onNodeWithText("Sport").assertIsDisplayed()
        compose.onNodeWithTag("asset_card_sport_0").performClick()
        compose.onNodeWithTag("asset_card_sport_1").performClick()
        compose.waitForIdle()
        assertEquals(listOf("live:m1", "vod:m2"), opened)
        val clicks = AnalyticsTracker.instance.history().filter { it.name == "asset_clicked" }.map { it.properties()["contentId"] }
        assertEquals(listOf("m1", "m2"), clicks.takeLast(2))
        activity.close()
    }
}
