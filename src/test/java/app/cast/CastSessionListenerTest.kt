/*
 * Drives CastDelegate inside a Robolectric activity, either on its own or through
 * CastSessionListener. The first test reads the delegate's state before any receiver exists, and
 * checks that loading is refused. The second feeds in a framework cast-state change, a session
 * carrying a remote media client, progress updates and the session's end. After each step it reads
 * the UI state the delegate derives, including whether the client's status still reaches it.
 */
package app.cast

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import castmodel.PlayerState
import castresult.CastResult
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import media.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import com.google.android.gms.cast.framework.CastState as FrameworkCastState

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CastSessionListenerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun theStartFindsNoReceiverAndLoadsNothing() = runBlocking {
        val delegate = CastDelegate(activity)
        // observe() suspends, so it runs in a child coroutine. The yield lets it start before the
        // state is read.
        val observing = launch { delegate.observe() }
        yield()
        assertEquals(cast.CastState.NO_DEVICES_AVAILABLE, delegate.castStateFlow.value.castState)
        // With no session, loadMedia returns CastResult.NoSession instead of loading the item.
        assertEquals(CastResult.NoSession, delegate.loadMedia(MediaInfo.Builder("id").build(), 0, true))
        // runBlocking waits for its children, so the endless observer must be cancelled for the
        // test to return.
        observing.cancel()
    }

    @Test
    fun sessionAndReceiverStatusMapToTheUiState() {
        val delegate = CastDelegate(activity)
        val listener = CastSessionListener(delegate)
        // The framework's CONNECTED is mapped onto the app's own cast.CastState.CONNECTED, which
        // is checked below.
        listener.onCastStateChanged(FrameworkCastState.CONNECTED)

        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW).apply {
            putString(MediaMetadata.KEY_TITLE, "Episode 1")
            addImage(WebImage(Uri.parse("https://images.example/1.jpg")))
        }
        val client = RemoteMediaClient()
        // The loaded item's metadata is what the UI state's mediaItem is built from once the
        // session starts.
        client.load(MediaInfo.Builder("content-1").setMetadata(metadata).build(), true, 0)
        val session = CastSession(client)
        // Starting the session attaches the delegate to the session's client, so the client's
        // status and metadata now reach uiState.
        listener.onSessionStarted(session, "session-1")

        var state = delegate.uiState.value
        assertEquals(cast.CastState.CONNECTED, state.castState)
        assertSame(session, state.session)
        assertEquals(PlayerState.PLAYING, state.playbackState.playerState)
        val item = state.playbackState.mediaItem
        // The subtitle is empty because the metadata has no subtitle key. The image is the URL of
        // the one WebImage added.
        assertEquals(listOf("content-1", "Episode 1", "", "https://images.example/1.jpg"), listOf(item.id, item.title, item.subtitle, item.image))
        // MEDIA_TYPE_TV_SHOW maps to MediaType.TV_SHOW.
        assertEquals(MediaType.TV_SHOW, item.type)

        // the client's later status and progress reach the state while attached
        client.pause()
        // Progress and duration are passed through unchanged, in milliseconds.
        listener.onProgressUpdated(5_000, 60_000)
        state = delegate.uiState.value
        assertEquals(PlayerState.PAUSED, state.playbackState.playerState)
        assertEquals(5_000L to 60_000L, state.playbackState.progressMs to state.playbackState.durationMs)

        // after the session ends, the client is detached: its status no longer reaches the state
        listener.onSessionEnded(session, 0)
        // Playing after detachment leaves the state at PAUSED, which the assertions below show.
        client.play()
        state = delegate.uiState.value
        assertNull(state.session)
        assertEquals(PlayerState.PAUSED, state.playbackState.playerState)
    }
}
