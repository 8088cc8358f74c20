package combiners

import com.bitmovin.player.api.media.audio.AudioTrack
import quality.AudioQuality

/**
 * Pairs the audio tracks with their qualities and the selected track; a selected value that is
 * no audio track counts as none.
 */
class TrackSelectionTransform(arity: Int, private val kind: Int, continuation: Any?) : suspend (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(tracks: Any?, selected: Any?): Any? =
        Pair(tracks as Map<AudioTrack, List<AudioQuality>>, selected as? AudioTrack)
}

/**
 * Puts each audio track the media reports together with its qualities (by track ID); a label set
 * for a track ID in the source state replaces the reported one.
 */
class TrackStateCombiner(arity: Int, private val kind: Int, continuation: Any?) : suspend (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(overrides: Any?, tracks: Any?, qualities: Any?): Any? {
        val labels = overrides as Map<String, app.store.AudioTrackInfo?>
        val qualitiesById = qualities as Map<String, List<AudioQuality>>
        return (tracks as List<AudioTrack>).associate { track ->
            val label = labels[track.id]?.label
            (if (label != null) track.copy(label = label) else track) to (qualitiesById[track.id] ?: emptyList())
        }
    }
}
