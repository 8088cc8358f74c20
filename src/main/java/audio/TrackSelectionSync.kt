/*
 * Combines a source's qualities-by-track map with its selected audio track through
 * TrackSelectionTransform and hands each result to a ManagerEmitter bound to the manager. combine
 * emits only after both flows have produced a value.
 */
package audio

import app.store.flow

import combiners.TrackSelectionTransform
import kotlinx.coroutines.flow.combine

internal class TrackSelectionSync(private val manager: AudioTrackManager) {

    suspend fun run() {
        val state = manager.store

        combine(
            state.getSourceState().audioQualitiesByTrack.flow,
            state.getSourceState().selectedAudioTrack.flow,
            TrackSelectionTransform(3, 2, null)
        ).collect(ManagerEmitter(manager, 2))
    }
}
