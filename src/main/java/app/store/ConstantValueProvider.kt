package app.store

import app.quality.VideoQuality
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack

/**
 * What a source offers while it plays locally, read from its state.
 */
object ConstantValueProvider {
    fun videoQualities(state: PlayerStateKey): List<VideoQuality> = state.availableVideoQualities.value

    fun audioTracks(state: PlayerStateKey): List<AudioTrack> = state.availableAudioTracks.value

    fun subtitleTracks(state: PlayerStateKey): List<SubtitleTrack> = state.subtitleTracks.value

    /** In seconds, -1.0 while unknown. */
    fun duration(state: PlayerStateKey): Double = state.duration.value
}
