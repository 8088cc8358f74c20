/*
 * Feeds AnalyticsListener2 dropped-frame and video-size callbacks directly, then checks what
 * PlaybackService2 counts and what the EventEmitter hands to its subscribers. The service runs
 * over an ExoPlayerWrapper of a player with default state, so only the listener's translation of
 * the callbacks is exercised.
 */
package app.playback

import android.app.Application
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.Timeline
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.player2.ExoPlayerWrapper
import app.store.PlaybackStore
import app.store.StateStoreImpl
import com.bitmovin.player.api.event.PlayerEvent
import events.SeekEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import subscription2.EventEmitter

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AnalyticsListener2Test {
    /**
     * A SimpleBasePlayer with every command available and otherwise default state.
     */
    private class IdlePlayer : SimpleBasePlayer(Looper.getMainLooper()) {
        override fun getState(): State = State.Builder().setAvailableCommands(Player.Commands.Builder().addAllCommands().build()).build()
    }

    @Test
    fun droppedFramesAndVideoSizesAreReported() {
        val emitter = EventEmitter()
        val sizes = mutableListOf<PlayerEvent.VideoSizeChanged>()
        val jumps = mutableListOf<SeekEvent>()
        emitter.on(PlayerEvent.VideoSizeChanged::class) { sizes.add(it) }
        emitter.on(SeekEvent::class) { jumps.add(it) }
        val service = PlaybackService2(PlaybackStore(StateStoreImpl()), ExoPlayerWrapper(IdlePlayer()), emitter)
        val listener = AnalyticsListener2(service)
        // An event time with empty timelines and zero positions.
        val time = AnalyticsListener.EventTime(0, Timeline.EMPTY, 0, null, 0, Timeline.EMPTY, 0, null, 0, 0)

        listener.onDroppedVideoFrames(time, 3, 2500)
        listener.onDroppedVideoFrames(time, 2, 500)
        listener.onVideoSizeChanged(time, VideoSize.UNKNOWN)
        listener.onVideoSizeChanged(time, VideoSize(640, 0))
        listener.onVideoSizeChanged(time, VideoSize(1920, 1080))

        // 5 is the sum of the two dropped-frame counts, 3 + 2.
        assertEquals(5, service.jumpsExecuted)
        // Each dropped-frame call becomes one SeekEvent holding its count and its elapsed time in
        // seconds: 2500 gives 2.5 and 500 gives 0.5.
        assertEquals(listOf(SeekEvent(3, 2.5), SeekEvent(2, 0.5)), jumps)
        // Three size callbacks give two events: a ratio of 1 from one of the two sizes with a zero
        // dimension, nothing from the other, and 1920/1080 ≈ 1.778 from the full size.
        assertEquals(listOf(1f, 1920f / 1080), sizes.map { it.aspectRatio })
    }
}
