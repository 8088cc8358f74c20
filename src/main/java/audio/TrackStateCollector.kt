package audio

import kotlinx.coroutines.flow.combine
import app.continuation.MovieShowCombiner

internal class TrackStateCollector(private val manager: AudioTrackManager) {

    suspend fun run() {
        val state = manager.store

        // Nothing reaches the emitter until all three flows have emitted at least once.
        combine(
            state.getSourceState().audioTracks.flow,
            state.getSourceState().audioTrackMetadata.flow,
            state.getSourceState().audioTrackSettings.flow,
            MovieShowCombiner(4, 1, null)
        ).collect(ManagerEmitter(manager, 1))
    }
}
