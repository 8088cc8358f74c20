/*
 * Checks DvrWindowSync, which reads a live item's window from the timeline and stores it as a
 * LiveWindow in the PlaybackStore state for its source. The first timeline fixes the base start,
 * and later windows are stored as offsets from that base. The test calls onTimelineChanged itself
 * after each change of the player's window.
 */
package app.player.core

import android.app.Application
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.player2.ExoPlayerWrapper
import app.store.PlaybackStore
import app.store.StateStoreImpl
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import subscription2.EventEmitter

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class DvrWindowSyncTest {
    /**
     * A single dynamic live item whose window start and position in its period the test can move;
     * both are given in milliseconds, and the position is turned into microseconds for the State.
     */
    private class LivePlayer(var windowStartMs: Long, var positionInPeriodMs: Long) : SimpleBasePlayer(Looper.getMainLooper()) {
        /**
         * The item's tag "src" is the same string that is passed to the sync and to sourceState.
         */
        override fun getState(): State = State.Builder()
            .setAvailableCommands(Player.Commands.Builder().addAllCommands().build())
            .setPlaylist(
                listOf(
                    MediaItemData.Builder("live")
                        .setMediaItem(MediaItem.Builder().setUri("https://cdn.test/live.mpd").setTag("src").build())
                        .setIsDynamic(true)
                        .setLiveConfiguration(MediaItem.LiveConfiguration.Builder().build())
                        .setWindowStartTimeMs(windowStartMs)
                        .setPositionInFirstPeriodUs(positionInPeriodMs * 1000)
                        .setDurationUs(30_000_000)
                        .setDefaultPositionUs(25_000_000)
                        .build()
                )
            )
            .build()

        /**
         * Lets play requests complete instead of hitting SimpleBasePlayer's throwing default.
         */
        override fun handleSetPlayWhenReady(playWhenReady: Boolean): ListenableFuture<*> = Futures.immediateVoidFuture()

        fun moveWindow(startMs: Long, positionMs: Long) {
            windowStartMs = startMs
            positionInPeriodMs = positionMs
            // Makes the player rebuild its timeline from the new fields.
            invalidateState()
        }
    }

    @Test
    fun theLiveWindowIsStoredAndLaterWindowsShiftOntoItsBase() {
        val store = PlaybackStore(StateStoreImpl())
        val state = store.sourceState("src")
        val player = LivePlayer(100_000, 0)
        val sync = DvrWindowSync("src", store, EventEmitter(), ExoPlayerWrapper(player))

        sync.onTimelineChanged(player.currentTimeline, Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE)
        // 30_000 and 25_000 are the item's 30_000_000 µs duration and 25_000_000 µs default
        // position in milliseconds; 100_000 is the window start.
        assertEquals(LiveWindow(0, 100_000, 100_000, true, 30_000, 25_000, -30_000, 0), state.playbackState.value)

        player.moveWindow(104_000, 4_000)
        sync.onTimelineChanged(player.currentTimeline, Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE)
        // The window moved from 100_000 to 104_000, so start is 104_000 − 100_000 = 4_000,
        // measured from the stored base, which stays 100_000.
        assertEquals(4_000L, state.playbackState.value!!.start)
        assertEquals(100_000L, state.playbackState.value!!.baseStart)
    }
}
