/*
 * Checks that PlaybackStateHandler turns changes in a media player's state into PlaybackStore
 * updates and EventEmitter events. The test sets a new State on the player, whose setter calls
 * invalidateState so SimpleBasePlayer notifies its listeners at once. The handler, subscribed
 * through ExoPlayerWrapper when it is constructed, then updates the store and emits. Every event
 * is collected, whatever its class, so each test can check the store and the exact events
 * together.
 */
package app.playback

import android.app.Application
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import app.player2.ExoPlayerWrapper
import app.store.PlaybackStatus
import app.store.PlaybackStore
import app.store.StateStoreImpl
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bitmovin.player.api.event.PlayerEvent
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import playbackstate.PlayerStatus
import playbackstate.StallReason
import subscription2.EventEmitter

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PlaybackStateHandlerTest {
    /** A media player whose state the test sets. */
    private class MediaPlayer : SimpleBasePlayer(Looper.getMainLooper()) {
        /**
         * Starts with one playlist item, because State.Builder rejects STATE_READY on an empty
         * playlist.
         */
        var current: State = State.Builder()
            .setAvailableCommands(Player.Commands.Builder().addAllCommands().build())
            .setPlaylist(listOf(MediaItemData.Builder("stream").build()))
            .build()
            set(value) {
                field = value
                invalidateState()
            }

        override fun getState(): State = current

        /**
         * Lets play or pause requests complete at once; SimpleBasePlayer's default handler throws.
         */
        override fun handleSetPlayWhenReady(playWhenReady: Boolean): ListenableFuture<*> = Futures.immediateVoidFuture()
    }

    private val store = PlaybackStore(StateStoreImpl())
    private val events = mutableListOf<Any>()
    private val emitter = EventEmitter().apply { on(Any::class) { events.add(it) } }
    private val player = MediaPlayer()

    init {
        // The handler isn't kept: the tests rely on its construction subscribing it to the player.
        PlaybackStateHandler(store, emitter, ExoPlayerWrapper(player))
    }

    @Test
    fun theMediaPlayerStartingToPlayMakesTheStorePlayingAndTellsReady() {
        player.current = player.current.buildUpon()
            .setPlayWhenReady(true, Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE)
            .setPlaybackState(Player.STATE_READY)
            .build()

        assertEquals(PlaybackStatus.Playing, store.playbackState.playbackState.value)
        // Compared as a set of classes, so the order and any repeats don't matter.
        assertEquals(setOf(PlayerEvent.Play::class, PlayerEvent.Ready::class), events.map { it::class }.toSet())
    }

    @Test
    fun aLostAudioFocusPausesPlaybackWithItsReason() {
        player.current = player.current.buildUpon()
            .setPlayWhenReady(true, Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE)
            .setPlaybackState(Player.STATE_READY)
            .build()
        // Drops the start's events, so only those of the suppression are checked.
        events.clear()

        // playWhenReady stays true; only the suppression reason is added.
        player.current = player.current.buildUpon()
            .setPlaybackSuppressionReason(Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS)
            .build()

        assertEquals(PlayerStatus.Paused(StallReason.TransientAudioFocusLoss), store.playbackState.status.value)
        // Compared as a list, so exactly one Paused event is allowed.
        assertEquals(listOf(PlayerEvent.Paused::class), events.map { it::class })
    }
}
