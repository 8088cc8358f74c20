package app.ui.box

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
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

/** The password-reset destinations move on with the asset and the two flags their entry carries. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SignInRoutesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun show(arguments: android.os.Bundle?, kind: Int, tag: String): List<Any?> {
        val moves = mutableListOf<Any?>()
        val content = ComposeLambda({ a: Any?, b: Any?, c: Any? -> moves.addAll(listOf(a, b, c)) } as Any?, kind)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val entry = NavBackStackEntry.create(activity.get(), NavDestination("composable"), arguments, Lifecycle.State.RESUMED, null)
        activity.get().setContent {
            AppTheme.Theme(AppColors.Default, AppTypography.holder) { content.invoke(entry, currentComposer, 0) }
        }
        compose.onNodeWithTag(tag).performClick()
        compose.waitForIdle()
        activity.close()
        return moves
    }

    @Test
    fun resetPasswordMovesOnWithTheEntrysArguments() {
        val arguments = bundleOf("proceed_to_subscription" to true, "back_to_content_details" to false, "asset_id" to "movie-7")
        assertEquals(listOf("movie-7", true, false), show(arguments, 15, "reset_password_continue"))
    }

    @Test
    fun successScreenWithoutArgumentsMovesOnWithTheDefaults() {
        assertEquals(listOf("", false, false), show(null, 16, "reset_password_success_continue"))
    }
}
