package app.movie.detail

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.factory.AppComponent
import app1001.common.domain.model.Media
import backend.BackendRule
import backend.waitForTag
import backend.waitForText
import kotlinx.coroutines.runBlocking
import mobile.app.Mobile1001Activity
import mobile.feature.player.brightcove.BitmovinPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** A movie card on the home tab opens the movie's page, whose actions play, favour, share or ask for a plan. */
@RunWith(AndroidJUnit4::class)
class MoviePageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    /** Starts the app ([signedIn]: as user-1, who holds no package), opens the page of the home card [title] and waits for its action [button]. */
    private fun openMovie(title: String, signedIn: Boolean, button: String): Mobile1001Activity {
        if (signedIn) {
            val component = backend.appComponent
            runBlocking { AppComponent.createConfigurationProvider(component).fetchConfigurations() }
            assertTrue(runBlocking { component.createAuthHelper().login("secret-1", "+9647000000001") }.isSuccess)
        }
        val main = backend.launch()
        compose.waitForText(title)
        compose.onNodeWithText(title).performClick()
        compose.waitForTag(button)
        return main
    }

    /** The Activities started since the start (whose first is its permission request). */
    private fun started(main: Mobile1001Activity): List<Intent> =
        generateSequence { shadowOf(main).nextStartedActivity }.toList() +
            generateSequence { shadowOf(backend.appComponent.contextModule.application).nextStartedActivity }.toList()

    /** The media the player screen was started on. */
    private fun played(main: Mobile1001Activity): Media {
        val seen = mutableListOf<Intent>()
        val isPlayer = { it: Intent -> it.component?.className == BitmovinPlayerActivity::class.java.name }
        compose.waitUntil(5_000) { seen += started(main); seen.any(isPlayer) }
        return seen.first(isPlayer).getParcelableExtra("KEY_ARG_MEDIA")!!
    }

    @Test
    fun theTrailerButtonPlaysTheTrailer() {
        val main = openMovie("Golden Hour", signedIn = true, "details_trailer_button")
        compose.onNodeWithTag("details_trailer_button").performClick()
        assertEquals("trailer-m-107", played(main).asset.id)
    }

    @Test
    fun shareOffersTheMoviesLink() {
        val main = openMovie("Harbour Lights", signedIn = false, "details_share_button")
        compose.onNodeWithTag("details_share_button").performClick()
        val chooser = started(main).first { it.action == Intent.ACTION_CHOOSER }
        assertEquals("https://media.example/Harbour-Lights/m-103", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aGuestSubscribingToAPremiumMovieSignsInFirstThenComesBack() {
        openMovie("Golden Hour", signedIn = false, "details_subscribe_button")
        compose.onNodeWithTag("details_subscribe_button").performClick()
        compose.onNodeWithText("Subscribe to watch").performClick()
        compose.waitForTag("destination_sign-in_destination", 10_000)
        compose.onNodeWithText("asset_id: m-107").assertExists()
        compose.onNodeWithText("back_to_content_details: true").assertExists()
    }
}
