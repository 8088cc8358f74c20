/*
 * Opens the player Activity as the main screen does and drives its Compose controls. It checks
 * that the player plays the given media, that play/pause, back and share act on it, and that a
 * media without a stream shows an error that fits the connection. It also checks that a connected
 * cast session receives the media. The open helper reads the player class from the manifest's
 * meta-data and can launch the app first so its configuration is loaded. The cast and connectivity
 * cases set view-model or Robolectric state directly.
 */
package mobile.feature.player.brightcove

import android.content.Intent
import android.net.ConnectivityManager
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.cast.CastUiState
import app.di.factory.BaseApplication
import cast.CastState
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import app1001.common.domain.model.Movie
import app1001.common.domain.model.MovieMedia
import app1001.common.domain.model.StreamDetails
import backend.BackendRule
import backend.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The player screen: the video of the media it is opened with, its controls, and its error overlay. */
@RunWith(AndroidJUnit4::class)
class PlayerActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    /**
     * Opens the player as the main screen does: the class the manifest names, the media and the theme as extras;
     * with [started], once the app has started (and read the configuration: the CDN of the streams).
     */
    private fun open(media: MovieMedia, started: Boolean = true): BitmovinPlayerActivity {
        if (started) {
            backend.launch()
            compose.waitForText("Trending now")
        }
        val context = ApplicationProvider.getApplicationContext<BaseApplication>()
        // The manifest's meta-data names the player class; the !! fails the test if that entry is
        // missing.
        val playerClassName = context.packageManager.getApplicationInfo(context.packageName, 128)
            .metaData.getString("mobile.player.intent.LAUNCH_BITMOVIN")!!
        val intent = Intent(context, Class.forName(playerClassName))
            .putExtra("KEY_ARG_MEDIA", media)
            .putExtra("KEY_ARG_THEME", HashMap(mapOf("accent" to 0xFF3366FF.toInt())))
        // Builds and starts the Activity from the intent through the rule, then returns the
        // Activity instance.
        return backend.launch(BitmovinPlayerActivity::class.java, intent).get()
    }

    @Test
    fun aMediaPlaysOnThePlayerScreenItsControlsPauseItAndBackClosesIt() {
        val screen = open(MovieMedia(Movie(id = "42", title = "Night Train", mpegStreamDetails = StreamDetails("/movies/desert-road.mpd"))))
        compose.onNodeWithTag("player_video_area").assertIsDisplayed()
        compose.onNodeWithText("Night Train").assertIsDisplayed()
        // the video area shows the view of the view model's player, which plays the media's stream
        val player = screen.playerViewModel.player
        // The on-screen player view holds the very player instance the view model owns.
        assertSame(player, screen.playerView.player)
        assertTrue(player.isPlaying)

        // Clicking play/pause while the player is playing pauses it, and the next line checks this
        // without waiting.
        compose.onNodeWithTag("player_play_pause").performClick()
        assertFalse(player.isPlaying)

        // back closes the player
        compose.onNodeWithTag("player_back").performClick()
        compose.waitForIdle()
        // isFinishing shows that back called finish on the Activity.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun shareOnThePlayerScreenOffersTheMediaLinkToOtherApps() {
        open(MovieMedia(Movie(id = "42", title = "Night Train", mpegStreamDetails = StreamDetails("/movies/desert-road.mpd"))))
        compose.onNodeWithTag("player_share").performClick()
        // Robolectric records started activities; the next one is expected to be the chooser that
        // wraps the send intent.
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<BaseApplication>()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared link is built from the title with its space turned to a hyphen, Night-Train,
        // followed by the id, 42.
        assertEquals("https://media.example/movie/Night-Train/42", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aMediaWithoutAStreamShowsWhyInPlaceOfTheVideo() {
        // on the device as started (online), the generic error; offline, the offline message
        open(MovieMedia(Movie(id = "43", title = "Lost Reel")), started = false)
        compose.onNodeWithText("Something went wrong. Please try again.").assertIsDisplayed()

        backend.close()
        val connectivity = ApplicationProvider.getApplicationContext<BaseApplication>().getSystemService(ConnectivityManager::class.java)!!
        // Null capabilities on the active network make the device read as offline for the second
        // open.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
        open(MovieMedia(Movie(id = "43", title = "Lost Reel")), started = false)
        compose.onNodeWithText("You are offline. Check your connection.").assertIsDisplayed()
    }

    @Test
    fun withACastReceiverConnectedThePlayerHandsTheMediaOver() {
        val screen = open(MovieMedia(Movie(id = "42", title = "Night Train", mpegStreamDetails = StreamDetails("/movies/desert-road.mpd"))))
        val receiver = RemoteMediaClient()
        // Setting the cast UI state to connected, with a session on a RemoteMediaClient, is
        // expected to make the player load its media there.
        screen.castDelegate.uiState.value = CastUiState(CastState.CONNECTED, CastSession(receiver))
        compose.waitForIdle()
        // The title reaches the receiver in the media info's metadata, and the player screen stays
        // open instead of finishing.
        assertEquals("Night Train", receiver.mediaInfo!!.metadata!!.getString(MediaMetadata.KEY_TITLE))
        assertFalse(screen.isFinishing)
    }
}
