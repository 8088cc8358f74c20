package app.home

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsTracker
import app.catalog.ModuleViewState
import app1001.common.domain.model.Asset
import app1001.common.domain.model.LiveStatus
import app1001.common.domain.model.Movie
import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import theme.AppColors
import theme.AppTheme
import theme.AppTypography

/** A page's container: its title and cards; a tap opens the asset the way the container routes it, and is reported. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ContainerRowTest {
    @Test
    fun aTapInALiveContainerOpensLiveAssetsLiveAndTheRestOnDemand() {
        val live = Movie("m1", "Match day", liveStatus = LiveStatus.LIVE_ACTIVE, containerId = "sport")
        val replay = Movie("m2", "Last season", containerId = "sport")
        val container = Container("sport", Container.Template.Carousel(Container.ItemType.Wide), "Sport", isLiveContent = true)
        val state = MutableStateFlow(ModuleViewState(container, container.template, listOf(live, replay)))
        val opened = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme.Theme(AppColors.Default, AppTypography.holder) {
                ContainerGridContentWrapper(state, { a: Asset -> opened += "vod:" + a.id }, { a: Asset -> opened += "live:" + a.id }, {}, {}, 0)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        // The screen's semantics, read from its compose root (a test rule would wait on frames other tests leave running).
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val nodes = (content.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        assertTrue(nodes.any { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == "Sport" } == true })
        for (card in listOf("asset_card_sport_0", "asset_card_sport_1")) {
            nodes.single { it.config.getOrNull(SemanticsProperties.TestTag) == card }.config[SemanticsActions.OnClick].action!!()
        }
        assertEquals(listOf("live:m1", "vod:m2"), opened)
        val clicks = AnalyticsTracker.instance.history().filter { it.name == "asset_clicked" }.map { it.properties()["contentId"] }
        assertEquals(listOf("m1", "m2"), clicks.takeLast(2))
    }
}
