package app.store

import com.bitmovin.player.api.media.audio.AudioTrack
import quality.AudioQuality

/** The audio track a source plays, with the quality fixed for it (none while automatic). */
data class AudioSelection(val track: AudioTrack, val quality: AudioQuality?)

/** The selected audio track of the source and its fixed quality; null while no track is selected. */
fun selectedAudio(state: PlayerStateKey): AudioSelection? {
    val track = state.audioTrack.value as? AudioTrack ?: return null
    return AudioSelection(track, state.audioQuality.value as? AudioQuality)
}

/** The audio qualities the source's selected track offers. */
fun availableAudioQualities(state: PlayerStateKey): List<AudioQuality> = state.audioQualities.value
