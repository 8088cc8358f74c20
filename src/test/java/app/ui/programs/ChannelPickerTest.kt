package app.ui.programs

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.test.ext.junit.runners.AndroidJUnit4
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Image
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import theme.AppColors
import theme.AppTheme
import theme.AppTypography

/** The programme guide's channel picker: a tap on a channel's logo selects it and closes the picker. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ChannelPickerTest {
    @Test
    fun choosingAChannelSelectsItAndCloses() {
        val channels = listOf("news", "sport", "kids").map { Channel(it, images = listOf(Image(Image.Type.BackdropClean, 1f, "http://127.0.0.1:9/$it.png"))) }
        val selected = mutableListOf<Int>()
        var closed = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme.Theme(AppColors.Default, AppTypography.holder) {
                ChannelTabsContent(channels, 0, { selected += it }, { closed++ })
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        // The screen's semantics, read from its compose root (a test rule would wait on frames other tests leave running).
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val nodes = (content.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        val clickable = nodes.filter { SemanticsActions.OnClick in it.config }
        val (buttons, cells) = clickable.partition { SemanticsProperties.Role in it.config }
        val click = { node: SemanticsNode -> node.config[SemanticsActions.OnClick].action!!() }
        // one cell per channel, in the grid's order; the close button apart
        assertEquals(3, cells.size)
        click(cells.sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))[1])
        assertEquals(listOf(1), selected)
        assertEquals(1, closed)
        click(buttons.single())
        assertEquals(listOf(1), selected)
        assertEquals(2, closed)
    }
}
