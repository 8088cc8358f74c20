/*
 * Launches the app through BackendRule and drives the main view model's dialogs by Compose test
 * tags and texts, checking both the drawn nodes and the view model's state. Several tests first
 * edit one served data file with serveEdited to put the backend in a given case, such as a version
 * bound or a subscriber phone number. Activities the app starts are read from Robolectric's shadow
 * of the launched activity; where the start's permission request would come first, it is drained
 * so the next started activity is the one under test.
 */
package app.activation

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account.AccountRepository
import app1001.common.domain.model.Movie
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.rating.Rating
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.domain.model.rating.RatingStatus
import backend.BackendRule
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.update
import backend.waitForTag
import backend.signIn
import backend.waitForText
import app1001.common.domain.model.subscription.SubscriptionStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The main view model's dialogs and statuses, as the app starts and draws them. */
@RunWith(AndroidJUnit4::class)
class MainDialogsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    @Test
    fun familyModeTurnsOnFromItsSwitchAndOffAgainAndTheServerKeepsIt() {
        // Signed in before launch, so the switch belongs to the user the server records as user-1.
        signIn(backend.appComponent)
        val viewModel = backend.launch().viewModel
        // The server's live map of family mode per user id; reading it after the clicks shows what
        // the backend stored.
        val held = backend.server.accountDialogRoutes.safeModeByUserId
        compose.waitForTag("safe_mode_switch")
        // The switch only opens a confirming dialog; the change is made by its turn-on button.
        compose.onNodeWithTag("safe_mode_switch").performClick()
        compose.onNodeWithTag("safe_mode_dialog_turn_on").performClick()
        // Both must hold: the server's value for the user and the value in the device's settings.
        backend.waitFor { held["user-1"] == true && runBlocking { viewModel.settingsUseCase.safeMode() } }
        compose.waitForIdle()
        assertTrue(viewModel.safeModeState.value.activateSafeMode)
        assertTrue(compose.onAllNodesWithTag("safe_mode_dialog_turn_on").fetchSemanticsNodes().isEmpty())
        // kept on the device: after a restart the switch shows it on
        backend.close()
        val restarted = backend.launch().viewModel
        // isOn matches only a switch drawn in the on position; the long wait covers the restart.
        compose.waitUntil(60_000) { compose.onAllNodes(hasTestTag("safe_mode_switch") and isOn()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("safe_mode_switch").performClick()
        // Turning it off goes through the same dialog button tag.
        compose.onNodeWithTag("safe_mode_dialog_turn_on").performClick()
        backend.waitFor { held["user-1"] == false }
        assertFalse(restarted.safeModeState.value.activateSafeMode)
    }

    @Test
    fun aRecommendedVersionIsAnUpdateNoticeTheUserMayPass() {
        // Raises the configuration's recommended version above the app's, which gives a notice
        // rather than a block.
        backend.serveEdited("mika-configuration.json") { it.replace("\"recommendedAppVersion\": \"0\"", "\"recommendedAppVersion\": \"999\"") }
        backend.launch()
        compose.waitForTag("app_status_action")
        compose.onNodeWithText("Update available").assertIsDisplayed()
        // Passing the notice leads on to the home screen and its Live TV label.
        compose.onNodeWithTag("app_status_action").performClick()
        compose.waitForText("Live TV")
    }

    @Test
    fun aMinimumVersionBlocksTheAppAndItsUpdateOpensTheStorePage() {
        // Raising the minimum version instead blocks the app.
        backend.serveEdited("mika-configuration.json") { it.replace("\"minimumAppVersion\": \"0\"", "\"minimumAppVersion\": \"999\"") }
        val activity = backend.launch()
        compose.waitForText("Update required")
        while (shadowOf(activity).nextStartedActivity != null) Unit // the start's permission request
        compose.onNodeWithTag("app_status_action").performClick()
        // Waits, idling Compose between checks, until the click's activity start is recorded.
        compose.waitUntil(10_000) { compose.waitForIdle(); shadowOf(activity).peekNextStartedActivity() != null }
        // The store page address is built from the app's own package name.
        assertEquals("market://details?id=" + activity.packageName, shadowOf(activity).nextStartedActivity.dataString)
        // The block stays on screen after the store page opens.
        compose.onNodeWithText("Update required").assertIsDisplayed()
    }

    @Test
    fun theProvidersSubscriberIsSignedInAndItsConfirmActivatesTheProvidersPackage() {
        // Gives the provider's network data a subscriber phone number, which leads the app to sign
        // that subscriber in.
        backend.serveEdited("isp-network.json") { it.replace("\"phoneNumber\": \"\"", "\"phoneNumber\": \"+9647801000002\"") }
        val activity = backend.launch()
        val viewModel = activity.viewModel
        compose.waitForTag("isp_dialog_confirm")
        compose.onNodeWithText("An offer from Zain").assertIsDisplayed()
        // Logged in although the test made no sign-in step.
        assertTrue(viewModel.authState.value.isLoggedIn)
        // the subscriber's lapsed provider package is noticed until the package is active
        compose.waitForTag("grace_period_close")
        compose.onNodeWithText("Your Zain package has expired.").assertIsDisplayed()
        compose.onNodeWithTag("isp_dialog_confirm").performClick()
        // Confirming starts an activity whose data is the provider's page.
        assertEquals("https://isp.example/zain", shadowOf(activity).nextStartedActivity?.dataString)
        // The package becomes active with no further step by the test; its code is then 2.
        compose.waitUntil(10_000) { compose.waitForIdle(); viewModel.subscriptionDetails.value.status == SubscriptionStatus.ACTIVE }
        assertEquals(2, viewModel.subscriptionDetails.value.packageCode)
        assertTrue(compose.onAllNodesWithTag("isp_dialog_confirm").fetchSemanticsNodes().isEmpty())
        assertTrue(compose.onAllNodesWithTag("grace_period_close").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aUserInGraceIsToldHowManyDaysAreLeft() {
        // Five days and one hour before now, as an ISO instant that replaces the fixed end date in
        // the users data; the notice then reads 8 days left.
        val ended = java.time.Instant.now().minus(java.time.Duration.ofDays(5)).minusSeconds(3600).toString()
        backend.serveEdited("users.json") { it.replace("2020-01-01T00:00:00Z", ended) }
        // Signs in with the second number and its password instead of the default user.
        signIn(backend.appComponent, "+9647801000002", "secret-2")
        backend.launch()
        compose.waitForText("Your Zain package has ended: 8 days of grace are left.")
        compose.onNodeWithTag("grace_period_close").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("grace_period_close").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aGuestAskingToPlayPackageContentIsShownThePlans() {
        val viewModel = backend.launch().viewModel
        compose.waitForText("Live TV")
        // The movie requires package 2, so a guest asking to play it is shown the plans with a
        // monthly option.
        val movie = Movie(id = "movie-1", premiumContentType = PremiumContentType(requiredPackage = "2"))
        // runOnIdle sends the event on the main thread once Compose is idle.
        compose.runOnIdle { viewModel.handleEvent(CheckSubscriptionStatusAndNavigate(createMedia(movie))) }
        compose.waitForTag("subscription_option_monthly")
    }

    @Test
    fun confirmingTheProceedToLoginDialogOpensTheSignIn() {
        val viewModel = backend.launch().viewModel
        compose.waitForText("Live TV")
        compose.runOnIdle { viewModel.handleEvent(OnConfirmProceedToLoginDialog("movie-1", true)) }
        compose.waitForTag("login_button")
    }

    @Test
    fun theProceedToLoginDialogShowsAndItsConfirmOpensTheSignIn() {
        val viewModel = backend.launch().viewModel
        compose.waitForText("Live TV")
        // ToggleLoginDialog(true, false) shows the dialog; its button opens sign-in and also
        // clears the dialog's flag.
        compose.runOnIdle { viewModel.handleEvent(ToggleLoginDialog(true, false)) }
        compose.onNodeWithTag("proceed_to_login_dialog_login_signup_button").performClick()
        compose.waitForTag("login_button")
        assertFalse(viewModel.uiState.value.showProceedToLoginDialog)
    }

    @Test
    fun aGivenConsentPlaysTheContentWaitingForIt() {
        signIn(backend.appComponent)
        val activity = backend.launch()
        compose.waitForText("Live TV")
        val media = createMedia(Movie(id = "movie-1", title = "Consented"))
        // Puts the view model straight into the consent dialog's state, with the media waiting for
        // consent.
        activity.viewModel._state.update { it.copy(showConsentUserDialog = true, tempMediaForConsent = media) }
        while (shadowOf(activity).nextStartedActivity != null) Unit // the start's permission request
        // Giving consent starts the player activity with the waiting media under KEY_ARG_MEDIA and
        // hides the dialog.
        compose.runOnIdle { activity.viewModel.handleEvent(OnStartWatchingConsentedContent("adult-content")) }
        compose.waitUntil(10_000) { compose.waitForIdle(); shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("movie-1", started.getParcelableExtra<app1001.common.domain.model.Media>("KEY_ARG_MEDIA")!!.asset.id)
        assertFalse(activity.viewModel.uiState.value.showConsentUserDialog)
    }

    @Test
    fun contentThatNeedsConsentAsksFirstAndPlaysOnceGiven() {
        signIn(backend.appComponent)
        val activity = backend.launch()
        compose.waitForText("Live TV")
        // requiredConsentCode makes a play request ask for consent first.
        val media = createMedia(Movie(id = "movie-after-dark", title = "After Dark", requiredConsentCode = "adults-only"))
        while (shadowOf(activity).nextStartedActivity != null) Unit // the start's permission request
        compose.runOnIdle { activity.viewModel.handleEvent(app.strings.ContentPlay(media)) }
        compose.waitForTag("consent_decline")
        compose.onNodeWithTag("consent_decline").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("consent_decline").fetchSemanticsNodes().isEmpty() }
        // Declining starts no activity.
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null)
        // Asked again, the dialog comes back, and this time it is accepted.
        compose.runOnIdle { activity.viewModel.handleEvent(app.strings.ContentPlay(media)) }
        compose.waitForText("I agree, watch")
        compose.onNodeWithText("I agree, watch").performClick()
        compose.waitUntil(10_000) { compose.waitForIdle(); shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("movie-after-dark", shadowOf(activity).nextStartedActivity.getParcelableExtra<app1001.common.domain.model.Media>("KEY_ARG_MEDIA")!!.asset.id)
        // given once, the consent is not asked again
        compose.runOnIdle { activity.viewModel.handleEvent(app.strings.ContentPlay(media)) }
        // The third play starts an activity while no consent dialog is shown.
        compose.waitUntil(10_000) { compose.waitForIdle(); shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(compose.onAllNodesWithTag("consent_decline").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun ratingsAndConsentsReachTheBackend() {
        // Uses the repository directly, without launching an activity.
        val accounts = backend.component.accountRepositoryProvider.get() as AccountRepository
        signIn(backend.component)
        // No rating exists yet, so the fetch fails before one is submitted.
        assertTrue(runBlocking { accounts.fetchRating("movie-1") }.isFailure)
        assertTrue(runBlocking { accounts.submitRating("movie-1", Rating(RatingStatus.LIKE, 5)) }.getOrThrow())
        assertEquals(Rating(RatingStatus.LIKE, 5), runBlocking { accounts.fetchRating("movie-1") }.getOrThrow())
        assertTrue(runBlocking { accounts.giveConsent("adult-content") }.getOrThrow())
    }
}
