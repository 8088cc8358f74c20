package app.movie.detail

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.core.app.ApplicationProvider
import app.config.CoroutineDispatchers
import backend.BackendRule
import backend.signIn
import mobile.feature.player.brightcove.BitmovinPlayerActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import backend.waitForTag
import backend.waitForText
import app1001.common.domain.model.Media
import app1001.common.domain.model.TrailerMedia
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** A movie card on the home tab opens the movie's page: a guest is asked to sign in for a premium movie, a viewer without its package is offered the plans, a subscriber plays it and its trailer. */
@RunWith(AndroidJUnit4::class)
class MoviePageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    /** Starts the app, opens the page of the home card [title] once [ready], and waits for its action [button]. */
    private fun openMovie(title: String, button: String, ready: () -> Boolean = { true }) = backend.launch().also {
        compose.waitForText(title)
        compose.waitUntil(20_000) { compose.waitForIdle(); ready() }
        compose.onNodeWithText(title).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForTag(button)
    }

    @Test
    fun aGuestSubscribingToAPremiumMovieSignsInFirstThenComesBack() {
        openMovie("Golden Hour", "details_subscribe_button")
        compose.onNodeWithTag("details_subscribe_button").performScrollTo().performClick()
        compose.onNodeWithText("Subscribe to watch").performClick()
        compose.waitForTag("login_button", 20_000)
        // signed in by password, the guest goes on to the plans for the movie
        compose.onNodeWithTag("login_button").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForTag("phone_login_number", 60_000)
        compose.onNodeWithTag("phone_login_number").performTextInput("7701000001")
        compose.onNodeWithTag("phone_login_send").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForTag("otp_password_login", 60_000)
        compose.onNodeWithTag("otp_password_login").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForTag("password_input_tf", 60_000)
        compose.onNodeWithTag("password_input_tf").performTextInput("secret-3")
        compose.onNodeWithTag("password_login_button").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForTag("subscription_option_monthly", 60_000)
    }

    @Test
    fun aSignedInViewerWithoutThePackageIsOfferedThePlansWithTheirPrices() {
        signIn(backend.appComponent)
        openMovie("Golden Hour", "details_subscribe_button")
        compose.onNodeWithTag("details_subscribe_button").performScrollTo().performClick()
        compose.onNodeWithText("Subscribe to watch").performClick()
        compose.waitForTag("subscription_option_monthly", 20_000)
        compose.onNodeWithTag("subscription_option_monthly").assertTextEquals("Monthly  $4.99")
    }

    @Test
    fun aSubscriberPlaysAPremiumMovieFromItsPage() {
        backend.serveEdited("users.json") { it.replaceFirst("\"packageCode\": 0", "\"packageCode\": 2") }
        signIn(backend.appComponent)
        // the page is opened once the start has kept the user's plan
        val main = openMovie("Golden Hour", "details_play_button") {
            CoroutineDispatchers(ApplicationProvider.getApplicationContext()).currentSubscriptionTier() == 2
        }
        compose.onNodeWithTag("details_play_button").performScrollTo().performClick()
        var started: Intent? = null
        compose.waitUntil(10_000) {
            compose.waitForIdle()
            started = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == BitmovinPlayerActivity::class.java.name }
            started != null
        }
        // the served stream plays: the player's time moves (the rule closes the player with the test)
        val player = backend.launch(BitmovinPlayerActivity::class.java, started).get().playerViewModel.player
        backend.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); player.currentTime > 0.0 }
        assertTrue(player.currentTime > 0.0)
    }

    @Test
    fun aSignedInViewerPlaysAFreeMovieOnEachOpenOfItsPage() {
        signIn(backend.appComponent)
        val main = openMovie("Harbour Lights", "details_play_button")
        repeat(3) {
            if (it > 0) {
                compose.runOnIdle { main.onBackPressedDispatcher.onBackPressed() }
                compose.waitForText("Harbour Lights")
                compose.onNodeWithText("Harbour Lights").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
                // the page knows the session before it draws its actions: Play, not "Watch for free"
                compose.waitForTag("details_play_button")
            }
            compose.onNodeWithTag("details_play_button").performScrollTo().performClick()
            compose.waitUntil(10_000) {
                compose.waitForIdle()
                generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == BitmovinPlayerActivity::class.java.name }
            }
        }
    }

    @Test
    fun aSignedInViewerPlaysAMoviesTrailerFromItsPage() {
        signIn(backend.appComponent)
        val main = openMovie("Golden Hour", "details_trailer_button")
        compose.onNodeWithTag("details_trailer_button").performClick()
        // the start's notification-permission request may lie before the player in the started activities
        compose.waitUntil(10_000) {
            compose.waitForIdle()
            generateSequence { shadowOf(main).nextStartedActivity }.any { it.getParcelableExtra<Media>("KEY_ARG_MEDIA") is TrailerMedia }
        }
    }
}
