/*
 * Combines a source's audio tracks, track metadata and track settings through TrackStateCombiner
 * and passes each result to a ManagerEmitter bound to the manager. Output starts only once all
 * three flows have emitted.
 */
package audio

import app.store.flow

import kotlinx.coroutines.flow.combine
import combiners.TrackStateCombiner

internal class TrackStateCollector(private val manager: AudioTrackManager) {

    suspend fun run() {
        val state = manager.store

        combine(
            state.getSourceState().audioTracks.flow,
            state.getSourceState().audioTrackMetadata.flow,
            state.getSourceState().audioTrackSettings.flow,
            TrackStateCombiner(4, 1, null)
        ).collect(ManagerEmitter(manager, 1))
    }
}
