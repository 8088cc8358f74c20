/*
 * Checks that ProgressReporter turns playback times dispatched to the PlaybackStore into
 * TimeChanged events no more often than timeChangedInterval, and that it stops after dispose.
 */
package app.player.core

import app.scope.AppCoroutineScope
import app.store.PlaybackStore
import app.store.SetPlaybackTime
import app.store.StateStoreImpl
import app.store.TimeInfo
import app.ui.touch.AdEventCallbacks
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import subscription2.EventEmitter

class ProgressReporterTest {
    @Test
    fun timeChangesAreReportedOncePerInterval() {
        val store = PlaybackStore(StateStoreImpl())
        val emitter = EventEmitter()
        val times = mutableListOf<Double>()
        emitter.on(PlayerEvent.TimeChanged::class) { times.add(it.time) }
        val reporter = ProgressReporter(
            AppCoroutineScope("progress", null, AdEventCallbacks(17), Dispatchers.Unconfined),
            store, PlayerConfig(tweaksConfig = TweaksConfig(timeChangedInterval = 0.5)), emitter,
        )

        listOf(0.25, 0.5, 0.75, 1.0, 1.5).forEach { store.dispatch(SetPlaybackTime(TimeInfo(it, 60.0))) }
        reporter.dispose()
        store.dispatch(SetPlaybackTime(TimeInfo(9.0, 60.0)))

        // With an interval of 0.5, the values 0.25 and 0.75 are dropped because each is less than
        // 0.5 past zero or past the last report; 9.0 comes after dispose.
        assertEquals(listOf(0.5, 1.0, 1.5), times)
    }
}
