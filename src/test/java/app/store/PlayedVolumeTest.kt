/*
 * Drives a PlaybackStore built on a fresh StateStoreImpl with actions, then reads its states back.
 * One test checks the volume flow, collected on an unconfined scope so that each value is recorded
 * as it arrives. The other checks the playback time and the change it produced.
 */
package app.store

import app.flow.cont.MappedFlow
import com.bitmovin.player.core.state.player.Volume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import org.junit.Assert.assertEquals
import org.junit.Test

class PlayedVolumeTest {
    @Test
    fun theLocalVolumeIsThePlayedVolumeAndReachesItsFollowers() {
        val store = PlaybackStore(StateStoreImpl())
        val heard = ArrayList<Int>()
        // Unconfined runs the collector at once on the dispatching thread, so each dispatch below
        // is recorded before the next one starts.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        MappedFlow(store.getPlayerState().volume, { volume: Volume -> heard.add(volume.current) }, 25).launchIn(scope)

        store.dispatch(ChangeVolume(40))
        store.dispatch(Mute)
        store.dispatch(Unmute)
        store.dispatch(ChangeVolume(140))
        scope.cancel()

        // Trace: 100 is the starting value, seen when collection begins; 40 is the change; 0 comes
        // on mute; 40 returns on unmute; and 140 shows up as 100.
        assertEquals(listOf(100, 40, 0, 40, 100), heard)
    }

    @Test
    fun thePlaybackTimeMovesThePositionAndTheStretchItWentOver() {
        val store = PlaybackStore(StateStoreImpl())
        store.dispatch(SetPlaybackTime(TimeInfo(5.0, 60.0)))
        assertEquals(5.0, store.getPlaybackState().time.value, 0.0)
        assertEquals(playback.state.PlaybackRange(playback.state.PositionMark(0.0), playback.state.PositionMark(5.0)), store.getPlaybackState().timeChange.value)
        store.dispatch(SetPlaybackTime(TimeInfo(2.0, 60.0)))
        // Moving back from 5.0 to 2.0 yields a point holding both times, not a range like the
        // forward move from 0.0 to 5.0.
        assertEquals(playback.state.PlaybackPoint(5.0, 2.0), store.getPlaybackState().timeChange.value)
    }
}
