/*
 * Drives EmsgTracker with a one-item player whose manifest is a DASH manifest holding one SCTE-35
 * event stream. It checks that the event is posted once as PlayerEvent.Metadata. It also checks
 * that the event is scheduled on ChunkTracker, whose callback receives it as an EventMessage
 * tagged "EMSG" once playback passes it. Window information reaches the tracker through
 * PlaybackStore and EventBus, both keyed by "source-1". The test dispatches two windows for that
 * source and still expects a single post.
 */
package app.emsg

import android.app.Application
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.dash.manifest.EventStream
import androidx.media3.exoplayer.dash.manifest.Period
import androidx.media3.extractor.metadata.emsg.EventMessage as DashEventMessage
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.buffer.ChunkTracker
import app.player.core.StaticWindow
import app.player2.ExoPlayerWrapper
import app.scope.AppCoroutineScope
import app.store.EventBus
import app.store.PlaybackStore
import app.store.SetWindowInformation
import app.store.StateStoreImpl
import app.ui.touch.AdEventCallbacks
import com.bitmovin.player.api.event.PlayerEvent
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import subscription2.EventEmitter

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class EmsgTrackerTest {
    /**
     * Period p0 starts at 10_000 ms, and its event sits at 2_500_000 µs into the period. The
     * expected start is therefore 10 s + 2.5 s = 12.5 s.
     */
    private val manifest = DashManifest(
        0, 60_000, 2_000, false, 0, 0, 0, 0, null, null, null, null,
        listOf(
            Period(
                "p0", 10_000, emptyList(),
                listOf(EventStream("urn:scte:35", "1", 1000, longArrayOf(2_500_000), arrayOf(DashEventMessage("urn:scte:35", "1", 3_000, 7, byteArrayOf(1, 2))))),
            )
        ),
    )

    /**
     * Exposes one playlist item that carries the manifest and a media item tagged "source-1", the
     * same id given to the tracker and to EventBus.
     */
    private class OneItemPlayer(private val manifest: Any) : SimpleBasePlayer(Looper.getMainLooper()) {
        override fun getState(): State = State.Builder()
            .setAvailableCommands(Player.Commands.Builder().addAllCommands().build())
            .setPlaylist(
                listOf(
                    MediaItemData.Builder("item").setManifest(manifest)
                        .setMediaItem(MediaItem.Builder().setUri("https://cdn.test/a.mpd").setTag("source-1").build())
                        .build()
                )
            )
            .build()

        // Play/pause is answered with an already-completed future.
        override fun handleSetPlayWhenReady(playWhenReady: Boolean): ListenableFuture<*> = Futures.immediateVoidFuture()
    }

    @Test
    fun eventMessagesOfTheManifestArePostedAndScheduled() {
        val emitter = EventEmitter()
        val posted = mutableListOf<PlayerEvent.Metadata>()
        emitter.on(PlayerEvent.Metadata::class) { posted.add(it) }
        val store = PlaybackStore(StateStoreImpl())
        val schedule = ChunkTracker()
        val reached = mutableListOf<Any?>()
        // Records each message that ChunkTracker hands on once playback reaches it.
        schedule.setCallback { _: Any?, message: Any? -> reached.add(message) }
        EmsgTracker(
            emitter, "source-1", ExoPlayerWrapper(OneItemPlayer(manifest)),
            AppCoroutineScope("emsg", null, AdEventCallbacks(17), Dispatchers.Unconfined),
            schedule, EventBus(store, "source-1"),
        )

        // The two windows differ only in their last argument. Both are dispatched, yet the event
        // must be posted only once.
        store.dispatch(SetWindowInformation("source-1", StaticWindow(0, 0, 0, false, 60_000, 0)))
        store.dispatch(SetWindowInformation("source-1", StaticWindow(0, 0, 0, false, 60_000, 1)))
        // Position 0 lies before the event, and 13_000_000 lies after it, so exactly one message
        // is reached.
        schedule.onPlay(0)
        schedule.onPlay(13_000_000)

        assertEquals(1, posted.size)
        assertEquals(12.5, posted[0].metadata.startTime, 0.0)
        // The scheduled message wraps the same metadata object that was posted.
        assertEquals(listOf(EventMessage(posted[0].metadata, "EMSG")), reached)
    }
}
