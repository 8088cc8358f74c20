/*
 * Wires an AudioTrackManager to a PlaybackStore, through an EventBus for source s1, and to an
 * EventEmitter, then dispatches audio track lists. Each new track must be announced as
 * AudioTrackAdded, along with one AudioTracksChanged. Each dropped track must be announced as both
 * AudioTrackRemoved and AudioRemoved.
 */
package audio

import app.scope.AppCoroutineScope
import app.store.AddSource
import app.store.EventBus
import app.store.PlaybackStore
import app.store.SetActiveSource
import app.store.SetAvailableAudioTracks
import app.store.StateStoreImpl
import app.ui.touch.AdEventCallbacks
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import subscription2.EventEmitter

class AudioTrackManagerTest {
    /**
     * Tracks built from the same id must compare equal, which the list assertions below rely on.
     */
    private fun track(id: String) = AudioTrack(null, id, id, false, "en", emptyList())

    @Test
    fun tracksOfTheActiveSourceAreAnnouncedAsAddedAndRemoved() {
        val emitter = EventEmitter()
        val events = mutableListOf<SourceEvent>()
        emitter.on(SourceEvent::class) { events.add(it) }
        val store = PlaybackStore(StateStoreImpl())
        store.sourceState("s1")
        val manager = AudioTrackManager(
            AppCoroutineScope("audio", null, AdEventCallbacks(17), Dispatchers.Unconfined), EventBus(store, "s1"), emitter,
        )

        // The source is added and made active before its tracks are set, since only the active
        // source's tracks are announced.
        store.dispatch(AddSource("s1"))
        store.dispatch(SetActiveSource("s1"))
        store.dispatch(SetAvailableAudioTracks("s1", listOf(track("en"), track("de"))))
        assertEquals(listOf(track("en"), track("de")), events.filterIsInstance<SourceEvent.AudioTrackAdded>().map { it.track })
        assertEquals(listOf(track("en"), track("de")), events.filterIsInstance<SourceEvent.AudioTracksChanged>().single().newAudioTracks)

        // Clearing lets the second dispatch be checked on its own: only the dropped English track
        // should be reported.
        events.clear()
        store.dispatch(SetAvailableAudioTracks("s1", listOf(track("de"))))
        assertEquals(listOf(track("en")), events.filterIsInstance<SourceEvent.AudioTrackRemoved>().map { it.track })
        assertEquals(listOf(track("en")), events.filterIsInstance<SourceEvent.AudioRemoved>().map { it.track })
        // Disposes the manager after the assertions.
        manager.dispose()
    }
}
