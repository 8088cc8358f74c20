/*
 * Feeds EventForwarder the callbacks of an ad player in order and checks the player events it
 * emits, recording each one through a subscription on Any.
 */
package ads

import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import event.BufferEvent
import event.PlayButtonEvent
import event.PlayingEvent
import event.PositionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import subscription2.EventEmitter

class EventForwarderTest {
    @Test
    fun adPlayerCallbacksBecomePlayerEventsAndSeeksCountOnlyAfterTheStart() {
        val emitter = EventEmitter()
        val events = ArrayList<Any>()
        emitter.on(Any::class) { events.add(it) }
        val forwarder = EventForwarder(emitter)

        forwarder.onSourceLoad(SourceConfig("https://ads.example/ad.mp4", SourceType.Progressive))
        // This seek comes before playback starts.
        forwarder.onSeek(3.0)
        forwarder.onPlaybackStarted(0.0)
        forwarder.onProgress(1.5)
        // After the start, a seek to 4 s is forwarded as PlayingEvent(4.0).
        forwarder.onSeek(4.0)
        forwarder.onComplete()
        // a new ad source: seeks are dropped again until it starts
        forwarder.onSourceLoad(SourceConfig("https://ads.example/next.mp4", SourceType.Progressive))
        forwarder.onSeek(2.0)

        // Exactly four: nothing comes before PlayButtonEvent, so the first load and the early seek
        // emit nothing, and the last three calls together add only the BufferEvent.
        assertEquals(4, events.size)
        assertEquals(listOf(PlayButtonEvent(0.0), PositionEvent(1.5), PlayingEvent(4.0)), events.take(3))
        assert(events[3] is BufferEvent)
    }
}
