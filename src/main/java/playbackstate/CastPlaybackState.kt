package playbackstate

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack

/**
 * What the cast receiver last reported of its player: the position (seconds), the speed and the
 * selected audio and subtitle tracks.
 */
data class CastPlaybackState(
    val playbackTime: Double = 0.0,
    val playbackSpeed: Float = 1f,
    val audioTrack: AudioTrack? = null,
    val subtitleTrack: SubtitleTrack? = null,
)
