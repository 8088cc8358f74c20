package app.movie.detail

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendRule
import backend.signIn
import mobile.feature.player.brightcove.BitmovinPlayerActivity
import org.robolectric.Shadows.shadowOf
import backend.waitForTag
import backend.waitForText
import app1001.common.domain.model.Media
import app1001.common.domain.model.TrailerMedia
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** A movie card on the home tab opens the movie's page: a guest is asked to sign in for a premium movie, a signed-in viewer plays a free one. */
@RunWith(AndroidJUnit4::class)
class MoviePageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    /** Starts the app, opens the page of the home card [title] and waits for its action [button]. */
    private fun openMovie(title: String, button: String) = backend.launch().also {
        compose.waitForText(title)
        compose.onNodeWithText(title).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForTag(button)
    }

    @Test
    fun aGuestSubscribingToAPremiumMovieSignsInFirstThenComesBack() {
        openMovie("Golden Hour", "details_subscribe_button")
        compose.onNodeWithTag("details_subscribe_button").performClick()
        compose.onNodeWithText("Subscribe to watch").performClick()
        compose.waitForTag("login_button", 20_000)
    }

    @Test
    fun aSignedInViewerWithoutThePackageIsOfferedThePlansWithTheirPrices() {
        signIn(backend.appComponent)
        openMovie("Golden Hour", "details_subscribe_button")
        compose.onNodeWithTag("details_subscribe_button").performClick()
        compose.onNodeWithText("Subscribe to watch").performClick()
        compose.waitForTag("subscription_option_monthly", 20_000)
        compose.onNodeWithTag("subscription_option_monthly").assertTextEquals("Monthly  $4.99")
    }

    @Test
    fun aSignedInViewerPlaysAFreeMovieFromItsPage() {
        signIn(backend.appComponent)
        val main = openMovie("Harbour Lights", "details_play_button")
        compose.onNodeWithTag("details_play_button").performClick()
        compose.waitUntil(10_000) { compose.waitForIdle(); shadowOf(main).peekNextStartedActivity()?.component?.className == BitmovinPlayerActivity::class.java.name }
    }

    @Test
    fun aSignedInViewerPlaysAMoviesTrailerFromItsPage() {
        signIn(backend.appComponent)
        val main = openMovie("Golden Hour", "details_trailer_button")
        compose.onNodeWithTag("details_trailer_button").performClick()
        compose.waitUntil(10_000) { compose.waitForIdle(); shadowOf(main).peekNextStartedActivity() != null }
        assertTrue(shadowOf(main).peekNextStartedActivity().getParcelableExtra<Media>("KEY_ARG_MEDIA") is TrailerMedia)
    }
}
