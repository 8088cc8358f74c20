/*
 * Draws a ChannelItemLambda body in the app theme inside a Robolectric activity. It then taps its
 * entry's title and checks that the selection callback and then the action callback fired, in that
 * order.
 */
package app.ui.compose4

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import model.ChannelEntry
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
class ChannelItemLambdaTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun tappingAnEntrySelectsItThenRunsTheAction() {
        val entry = ChannelEntry("News at nine", "The day's news")
        val events = mutableListOf<Any?>()
        // Both callbacks append to the one events list, so the assertion below checks their order:
        // first the entry, then the "action" marker.
        val body = ChannelItemLambda(false, listOf(entry), { it: ChannelEntry -> events.add(it) }, { events.add("action") }, entry, 0, 0)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // The body is called by hand with the current composer and 0, so it has to run inside
        // setContent under the theme wrapper.
        activity.get().setContent { AppTheme.Theme(AppColors.Default, AppTypography.holder) { body(androidx.compose.runtime.currentComposer, 0) } }
        compose.onNodeWithText("News at nine").performClick()
        compose.waitForIdle()
        assertEquals(listOf(entry, "action"), events)
        activity.close()
    }
}
