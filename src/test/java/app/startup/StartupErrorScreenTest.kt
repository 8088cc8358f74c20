/*
 * Draws the startup error screen inside the app theme in a Robolectric activity. It checks that
 * the title and the message are shown, then taps the retry button by its test tag and checks that
 * the callback ran exactly once. The compose rule is empty, so it finds nodes only in content that
 * the test itself sets on the activity, and the activity is closed at the end.
 */
package app.startup

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui.components.ErrorScreens
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import theme.AppColors
import theme.AppTheme
import theme.AppTypography

/** The app's startup error screen, drawn the way compiled code draws it (StartupErrorContent in StartupErrorHost). */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class StartupErrorScreenTest {
    /**
     * An empty rule starts no activity of its own; it attaches to whatever composition the test
     * builds, here the one on the Robolectric activity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun showsTheErrorAndRetries() {
        var retries = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity.get().setContent {
            AppTheme.Theme(AppColors.Default, AppTypography.holder) {
                // The arguments go in this order: icon, title, message, button label, a flag, the
                // retry callback, then the current composer and a zero change mask.
                ErrorScreens.ErrorScreen(app.R.drawable.ic_error, "No connection", "Check the network.", "Retry", true, { retries++ }, currentComposer, 0)
            }
        }
        compose.onNodeWithText("No connection").assertIsDisplayed()
        compose.onNodeWithText("Check the network.").assertIsDisplayed()
        compose.onNodeWithTag("app_init_error_screen_retry").performClick()
        // lets the button's ripple end, so no animation is left running for the next test
        compose.waitForIdle()
        // Exactly one: a count of two would mean that one click reached the callback twice.
        assertEquals(1, retries)
        activity.close()
    }
}
