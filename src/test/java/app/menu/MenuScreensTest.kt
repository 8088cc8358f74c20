/*
 * Drives the whole app with Compose test rules. BackendRule launches the app against served data
 * and exposes its component and a waitFor helper. Each test starts from toMore or from a fresh
 * launch, and waits for a tag or text before acting on it. The language test catches the restart
 * intent from Robolectric's record of started activities, closes the app and launches it again
 * with that intent. The on-boarding test marks the app as never launched, then reads the flag that
 * storage keeps.
 */
package app.menu

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.storage.StorageManager
import backend.BackendRule
import backend.waitForTag
import backend.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The menu screens, from the start: More and its entries, the settings, about the app and the terms' text, the language, the on-boarding. */
@RunWith(AndroidJUnit4::class)
class MenuScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    /** From the start, the More tab. */
    private fun toMore() {
        backend.launch()
        compose.waitForText("More")
        compose.onNodeWithText("More").performClick()
    }

    @Test
    fun moreListsTheSubNavigationRoutesAndAboutOpensTheTermsWithTheirText() {
        toMore()
        compose.waitForTag("more_item_about_the_app_route")
        compose.onNodeWithTag("more_item_help").assertExists()
        // performScrollTo brings the item into view before the click, since it may lie below the
        // visible part of the list.
        compose.onNodeWithTag("more_item_about_the_app_route").performScrollTo().performClick()
        compose.waitForTag("account_screen")
        compose.onNodeWithText("Terms of Service").performClick()
        // substring matching means only this phrase of the terms' body must appear; loading may
        // take up to twenty seconds.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("These terms govern the use of the app", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aLanguageSavedIsKeptAndTheAppStartsAgainInIt() {
        toMore()
        compose.waitForTag("more_item_profile/languageSelection")
        compose.onNodeWithTag("more_item_profile/languageSelection").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForTag("language_ar")
        compose.onNodeWithTag("language_ar").performSemanticsAction(SemanticsActions.OnClick)
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // Activities started earlier are cleared, so the next one recorded is the restart.
        app.clearNextStartedActivities()
        compose.onNodeWithTag("language_selection_screen_save_and_restart").performSemanticsAction(SemanticsActions.OnClick)
        backend.waitFor { app.peekNextStartedActivity() != null }
        val restart = app.nextStartedActivity
        // Masking checks only the CLEAR_TASK bit, so other flags on the intent do not affect the
        // result.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The locale is already saved in preferences before the restart intent is launched.
        assertEquals("ar", backend.appComponent.createPreferencesSource().localeCode())
        backend.close()
        // Relaunching with the captured intent and finding the Arabic More label shows that the
        // saved locale is applied at start.
        backend.launch(restart)
        compose.waitForText("المزيد")
    }

    @Test
    fun theSettingsListItsPageMenuAndARowOpensItsScreen() {
        toMore()
        compose.waitForTag("more_item_app_settings")
        compose.onNodeWithTag("more_item_app_settings").performClick()
        compose.waitForTag("settings_item_about_the_app_route")
        compose.onNodeWithTag("settings_item_about_the_app_route").performClick()
        compose.waitForTag("account_screen")
    }

    @Test
    fun theFirstStartShowsTheOnBoardingTheConfigurationHoldsOnce() {
        // This is set before launch so that the start takes the first-run path.
        backend.launchedBefore = false
        backend.launch()
        compose.waitForText("Watch anywhere")
        compose.onNodeWithTag("on_boarding_next").performClick()
        compose.waitForText("Save for later")
        compose.onNodeWithTag("on_boarding_done").performClick()
        compose.waitForText("Trending now")
        // The cast reaches isUserOnboardingShown, and runBlocking is needed because that call
        // suspends.
        val storage = backend.appComponent.storageManagerProvider.get() as StorageManager
        assertTrue(runBlocking { storage.isUserOnboardingShown() })
    }
}
