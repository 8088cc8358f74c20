package caststate

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.google.android.gms.cast.MediaStatus
import playbackstate.CastPlaybackState

/**
 * The state after a status report of the receiver: the position is [streamPositionBase] (seconds)
 * when given, else the status's stream position; a track or position the report lacks keeps its
 * last value.
 */
fun CastPlaybackState.reduceCastStatusPatch(
    status: MediaStatus?,
    subtitleTrack: SubtitleTrack?,
    audioTrack: AudioTrack?,
    streamPositionBase: Double?,
): CastPlaybackState = copy(
    playbackTime = streamPositionBase ?: status?.let { it.streamPosition / 1000.0 } ?: playbackTime,
    subtitleTrack = subtitleTrack ?: this.subtitleTrack,
    audioTrack = audioTrack ?: this.audioTrack,
)
