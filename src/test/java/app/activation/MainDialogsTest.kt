package app.activation

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account.AccountRepository
import app1001.common.domain.model.rating.Rating
import app1001.common.domain.model.rating.RatingStatus
import backend.BackendRule
import kotlinx.coroutines.runBlocking
import backend.waitForTag
import backend.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The main view model's dialogs and statuses, as the app starts and draws them. */
@RunWith(AndroidJUnit4::class)
class MainDialogsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    @Test
    fun familyModeTurnsOnFromItsDialogAndOffAgain() {
        val viewModel = backend.launch().viewModel
        compose.waitForText("Live TV")
        compose.runOnIdle { viewModel.familyModeClickedJob() }
        compose.onNodeWithTag("safe_mode_dialog_turn_on").performClick()
        backend.waitFor { viewModel.safeModeState.value.activateSafeMode }
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithTag("safe_mode_dialog_turn_on").fetchSemanticsNodes().isEmpty())
        compose.runOnIdle { viewModel.familyModeClickedJob() }
        compose.onNodeWithTag("safe_mode_dialog_turn_on").performClick()
        backend.waitFor { !viewModel.safeModeState.value.activateSafeMode }
        assertFalse(viewModel.safeModeState.value.showFamilyModePopup)
    }

    @Test
    fun aRecommendedVersionIsAnUpdateNoticeTheUserMayPass() {
        backend.serveEdited("mika-configuration.json") { it.replace("\"recommendedAppVersion\": \"0\"", "\"recommendedAppVersion\": \"999\"") }
        backend.launch()
        compose.waitForTag("app_status_action")
        compose.onNodeWithText("Update available").assertIsDisplayed()
        compose.onNodeWithTag("app_status_action").performClick()
        compose.waitForText("Live TV")
    }

    @Test
    fun aMinimumVersionBlocksTheApp() {
        backend.serveEdited("mika-configuration.json") { it.replace("\"minimumAppVersion\": \"0\"", "\"minimumAppVersion\": \"999\"") }
        backend.launch()
        compose.waitForText("Update required")
        assertTrue(compose.onAllNodesWithTag("app_status_action").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun theProvidersSubscriberIsSignedInAndRatingsAndConsentsReachTheBackend() {
        val accounts = backend.component.accountRepositoryProvider.get() as AccountRepository
        val isp = runBlocking { accounts.getIspActivation() }.getOrThrow()
        assertEquals("Zain" to true, isp.ispName to isp.isEligible)
        runBlocking { backend.component.createAuthHelper().signInWithTokens(isp.authToken, isp.refreshToken) }
        assertTrue(runBlocking { accounts.fetchRating("movie-1") }.isFailure)
        assertTrue(runBlocking { accounts.submitRating("movie-1", Rating(RatingStatus.LIKE, 5)) }.getOrThrow())
        assertEquals(Rating(RatingStatus.LIKE, 5), runBlocking { accounts.fetchRating("movie-1") }.getOrThrow())
        assertTrue(runBlocking { accounts.giveConsent("adult-content") }.getOrThrow())
    }
}
