package app.ui.box

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.auth.ResetPasswordRoute
import app.navigation.auth.ResetPasswordSuccessRoute
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import theme.AppColors
import theme.AppTheme
import theme.AppTypography

/** The password-reset destinations move on with the asset and the two flags their route carries. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SignInRoutesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun show(pattern: String, arguments: List<*>, start: String, kind: Int, tag: String): List<Any?> {
        val moves = mutableListOf<Any?>()
        val content = ComposeLambda({ a: Any?, b: Any?, c: Any? -> moves.addAll(listOf(a, b, c)) } as Any?, kind)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity.get().setContent {
            AppTheme.Theme(AppColors.Default, AppTypography.holder) {
                @Suppress("UNCHECKED_CAST")
                NavHost(rememberNavController(), start) {
                    composable(pattern, arguments as List<androidx.navigation.NamedNavArgument>) { entry -> content.invoke(entry, currentComposer, 0) }
                }
            }
        }
        compose.onNodeWithTag(tag).performClick()
        compose.waitForIdle()
        activity.close()
        return moves
    }

    @Test
    fun resetPasswordMovesOnWithTheRouteArguments() {
        val moves = show(
            ResetPasswordRoute.PATTERN, ResetPasswordRoute.ARGUMENTS,
            "reset-password?proceed_to_subscription=true&back_to_content_details=false&asset_id=movie-7", 15, "reset_password_continue",
        )
        assertEquals(listOf("movie-7", true, false), moves)
    }

    @Test
    fun successScreenWithoutArgumentsMovesOnWithTheDefaults() {
        val moves = show(ResetPasswordSuccessRoute.PATTERN, ResetPasswordSuccessRoute.ARGUMENTS, "reset-password-success", 16, "reset_password_success_continue")
        assertEquals(listOf("", false, false), moves)
    }
}
