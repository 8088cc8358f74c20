package audio

import app.store.asMutable
import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import quality.AudioQuality

/**
 * The collectors of the audio track manager; [kind] picks the step: 0 restarts the track
 * collectors for a new active source, 1 stores each track with its qualities in the source state,
 * 2 turns a change of those tracks or of the selected track into events.
 */
internal class ManagerEmitter(private val manager: AudioTrackManager, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                manager.trackStateJob?.cancel()
                manager.trackJob?.cancel()
                manager.trackStateJob = manager.coroutineScope.launch { TrackStateCollector(manager).run() }
                manager.trackJob = manager.coroutineScope.launch { TrackSelectionSync(manager).run() }
            }
            1 -> manager.store.getSourceState().audioQualitiesByTrack.asMutable().value =
                value as Map<AudioTrack, List<AudioQuality>>
            else -> {
                val (stateMap, selectedTrack) = value as Pair<Map<AudioTrack, List<AudioQuality>>, AudioTrack?>
                AudioTrackManager.syncTracks(manager, stateMap, selectedTrack)
                manager.trackStates = stateMap
                manager.tracks = stateMap.keys.toList()
                manager.selectedTracks = selectedTrack?.let { stateMap[it] } ?: emptyList()
            }
        }
    }
}
