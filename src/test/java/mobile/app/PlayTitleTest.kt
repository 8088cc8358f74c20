/*
 * Starts the app, hands a ContentPlay event for a movie to the main view model, and checks through
 * Robolectric's record of started activities that the player Activity starts with that media as
 * its extra.
 */
package mobile.app

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.strings.ContentPlay
import app1001.common.domain.model.Movie
import app1001.common.domain.model.MovieMedia
import backend.BackendRule
import backend.waitForText
import mobile.feature.player.brightcove.BitmovinPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Playing a title from the main screen: with no cast session, the player screen opens on it. */
@RunWith(AndroidJUnit4::class)
class PlayTitleTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    @Test
    fun aTitleToPlayOpensThePlayerScreenOnIt() {
        val main = backend.launch()
        compose.waitForText("Trending now")
        val media = MovieMedia(Movie("m-103", "Harbour Lights"))
        // runOnIdle sends the event on the UI thread once Compose is idle, after the home rows
        // have loaded.
        compose.runOnIdle { main.viewModel.handleEvent(ContentPlay(media)) }
        // The start may come after the event returns, so the test polls for up to 5 s before
        // taking it.
        compose.waitUntil(5_000) { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(BitmovinPlayerActivity::class.java.name, started.component?.className)
        assertEquals(media, started.getParcelableExtra<MovieMedia>("KEY_ARG_MEDIA"))
    }
}
