package app.account.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import theme.AppColors
import theme.AppTheme
import theme.AppTypography

/** The account's OSN activation dialog: activation can be held back, the dialog can always be cancelled. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class OsnActivationDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aHeldBackActivationStillLetsTheUserCancel() {
        var activations = 0
        var cancels = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity.get().setContent {
            AppTheme.Theme(AppColors.Default, AppTypography.holder) {
                OsnActivationDialog({ activations++ }, false, { cancels++ })
            }
        }
        compose.onNodeWithTag("osn_activation_dialog_get_osn").assertIsNotEnabled()
        compose.onNodeWithTag("osn_activation_dialog_cancel").performClick()
        compose.waitForIdle()
        assertEquals(0 to 1, activations to cancels)
        activity.close()
    }
}
