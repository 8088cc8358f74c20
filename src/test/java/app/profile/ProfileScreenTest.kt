package app.profile

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsTracker
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.cms.TopNavigationMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The profile route as the graph registers it: ScreenLambda's profile page with a row per menu. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ProfileScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theProfilePageListsItsMenusWhoseRowsRunTheActionAndReportsTheScreen() {
        var actions = 0
        val page = Page(id = "profile", title = "My profile", navigationMenus = listOf(TopNavigationMenu("Language", "profile/languageSelection")))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            NavHost(rememberNavController(), startDestination = "profile") { profileScreen(page, {}, { actions++ }, null, null) }
        }
        compose.onNodeWithText("My profile").assertExists()
        compose.onNodeWithTag("account_row_profile/languageSelection").performClick()
        assertEquals(1, actions)
        compose.waitForIdle()
        assertTrue(AnalyticsTracker.instance.history().any { it.name == "screen_view" && it.properties()["screen_name"] == "Profile" })
    }
}
