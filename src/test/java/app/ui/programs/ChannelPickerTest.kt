/*
 * Renders ChannelTabsContent with three channels and index 0 as the current one, and counts its
 * clickable nodes. It checks that a channel cell reports its index and closes the picker, while
 * the close button only closes it.
 */
package app.ui.programs

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Image
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import theme.AppColors
import theme.AppTheme
import theme.AppTypography

/** The programme guide's channel picker: a tap on a channel's logo selects it and closes the picker. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ChannelPickerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun choosingAChannelSelectsItAndCloses() {
        // The logo URLs point at a loopback address, so the cells are found by their click action,
        // not by what they show.
        val channels = listOf("news", "sport", "kids").map { Channel(it, images = listOf(Image(Image.Type.BackdropClean, 1f, "http://127.0.0.1:9/$it.png"))) }
        val selected = mutableListOf<Int>()
        // Counts every call of the close callback, whether it comes from a cell or from the close
        // button.
        var closed = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity.get().setContent {
            AppTheme.Theme(AppColors.Default, AppTypography.holder) {
                ChannelTabsContent(channels, 0, { selected += it }, { closed++ })
            }
        }
        // the close button, then one cell per channel
        val targets = compose.onAllNodes(hasClickAction())
        // Four targets in all: one close button plus three channel cells.
        assertEquals(4, targets.fetchSemanticsNodes().size)
        // targets[2] is the second channel cell (sport), so the selection callback gets index 1
        // and the picker closes once.
        targets[2].performClick()
        compose.waitForIdle()
        assertEquals(listOf(1), selected)
        assertEquals(1, closed)
        // The close button closes again without selecting: selected stays [1] while closed rises
        // to 2.
        targets[0].performClick()
        compose.waitForIdle()
        assertEquals(listOf(1), selected)
        assertEquals(2, closed)
        activity.close()
    }
}
