package app.asset.grid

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
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Movie
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AssetGridTest {
    @Test
    fun gridShowsEveryAssetAndHandsTheTappedOneOn() {
        val movies = (1..7).map { Movie(id = "m$it", title = "Movie $it", containerId = "rail") }
        var clicked: Asset? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AssetGridSection.AssetGrid(false, movies, {}, 3, 0.6666667f, { clicked = it }, false, 0) }
        shadowOf(Looper.getMainLooper()).idle()

        // The screen's semantics, read from its compose root (no test rule: it would wait on other tests' leftover frames).
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val nodes = (content.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        assertTrue(nodes.any { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == "Movie 7" } == true })
        nodes.single { it.config.getOrNull(SemanticsProperties.TestTag) == "asset_card_rail_4" }.config[SemanticsActions.OnClick].action!!()
        assertEquals("m5", clicked?.id)
    }
}
