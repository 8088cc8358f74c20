/*
 * Builds CastController on the shared CastContext with no receiver connected. The first test
 * checks that the controller reports an error on the public emitter when created and again on each
 * CastStarted event, and stops after dispose. The second wires a PlaybackStore with one active
 * source through ActiveSourceResolver, CastPlayerAdapter and CastMessagingBinder. It then emits
 * track events on the controller's internal emitter and checks that they reach that source's state
 * until the binder is disposed. Disposing the adapter also marks the controller as disposed.
 */
package app.cast2

import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import com.google.android.gms.cast.framework.CastContext
import app.playback.ActiveSourceResolver
import app.playback.SourceRegistry
import app.playlist.PlaylistConfig
import app.store.PlaybackStore
import app.store.AddSource
import app.store.SetActiveSource
import app.store.StateStoreImpl
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import subscription2.EventEmitter
import zalvilia.GetAvailableAudioEvent
import zalvilia.GetAvailableSubtitlesEvent

@RunWith(AndroidJUnit4::class)
class CastControllerTest {

    /** With no receiver connected, each attach (at creation and on a cast start) reports an error; after dispose none. */
    @Test
    fun withoutAReceiverTheControllerReportsThatItCannotFollowTheReceiver() {
        val publicEvents = EventEmitter()
        val errors = mutableListOf<PlayerEvent.Error>()
        // Collects every Error event the controller reports on the public emitter.
        publicEvents.on(PlayerEvent.Error::class) { errors += it }
        val castContext = CastContext.getSharedInstance(ApplicationProvider.getApplicationContext())

        val controller = CastController(castContext, CastPlaylistStateAggregator(), EventEmitter(), publicEvents, Handler(Looper.getMainLooper()))
        // single() also proves that creating the controller reported exactly one error.
        assertEquals(PlayerErrorCode.General, errors.single().code)

        publicEvents.emit(PlayerEvent.CastStarted("Living room"))
        // The CastStarted event makes the controller try to attach again, which fails once more.
        assertEquals(2, errors.size)

        controller.dispose()
        publicEvents.emit(PlayerEvent.CastStarted("Living room"))
        // After dispose the controller no longer handles CastStarted, so the count stays at two.
        assertEquals(2, errors.size)
    }

    /** The receiver's track lists reach the active source's state through the cast adapter, until the binder is disposed. */
    @Test
    fun theReceiversTrackListsReachTheActiveSourceUntilDisposed() {
        val store = PlaybackStore(StateStoreImpl())
        store.dispatch(AddSource("movie"))
        // The source must be both added and made active, since the tracks are written to the
        // source that ActiveSourceResolver picks.
        store.dispatch(SetActiveSource("movie"))
        val state = store.sourceState("movie")
        val publicEvents = EventEmitter()
        val castContext = CastContext.getSharedInstance(ApplicationProvider.getApplicationContext())
        val controller = CastController(castContext, CastPlaylistStateAggregator(), EventEmitter(), publicEvents, Handler(Looper.getMainLooper()))
        val sources = ActiveSourceResolver(store, SourceRegistry(publicEvents, store, PlaylistConfig(emptyList()), PlayerConfig()))
        // The empty object implements CastSourcesMapper with only the interface's default members.
        val adapter = CastPlayerAdapter(castContext, Handler(Looper.getMainLooper()), publicEvents, sources, controller, object : CastSourcesMapper {})
        val binder = CastMessagingBinder(store, adapter)
        val english = AudioTrack(null, "English", "2", false, "en", emptyList())
        val german = SubtitleTrack(null, "text/vtt", "Deutsch", "3", false, "de")

        // Emitted on the controller's internal emitter, which the adapter listens to for the
        // receiver's track lists.
        controller.eventEmitter.emitInternal(GetAvailableAudioEvent(arrayOf(english)))
        controller.eventEmitter.emitInternal(GetAvailableSubtitlesEvent(arrayOf(german)))
        assertEquals(listOf(english), state.availableAudioTracks.value)
        assertEquals(listOf(german), state.subtitleTracks.value)

        binder.dispose()
        // Once the binder is disposed, an empty audio list no longer replaces the stored one.
        controller.eventEmitter.emitInternal(GetAvailableAudioEvent(emptyArray()))
        assertEquals(listOf(english), state.availableAudioTracks.value)
        // The adapter owns the controller it was given, so disposing the adapter disposes the
        // controller too.
        adapter.dispose()
        assertTrue(controller.disposed)
    }
}
