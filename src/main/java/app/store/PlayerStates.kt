package app.store

import app.loading.LoadingState
import app.player.core.PlaybackState
import app.quality.VideoQuality
import castsession.CastConnectionState
import com.bitmovin.player.core.state.player.Volume
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import playback.state.PlaybackEmpty
import playback.state.PlaybackPosition
import quality.AudioQuality

/**
 * The player-wide state, registered with a null ID; [AdEventRelay] actions change it.
 */
class SetComposingRegionCommand : State {
    override val id: String? = null
    val sourceIds: StateFlow<List<String>> = MutableStateFlow(emptyList())
    val activeSourceId: StateFlow<String?> = MutableStateFlow(null)
    val sourceId: StateFlow<String?> get() = activeSourceId
    val playbackState: StateFlow<PlaybackStatus> = MutableStateFlow(PlaybackStatus.Initial)
    val playbackError: StateFlow<Throwable?> = MutableStateFlow(null)
    val timeInfo: StateFlow<TimeInfo?> = MutableStateFlow(null)
    val ended: StateFlow<Boolean> = MutableStateFlow(false)
    val videoQuality: StateFlow<VideoQuality?> = MutableStateFlow(null)
    val audioQuality: StateFlow<Any?> = MutableStateFlow(null)
    /** The level the player plays at. */
    val volume: StateFlow<Volume> = MutableStateFlow(Volume(100))
    val seeking: StateFlow<Boolean> = MutableStateFlow(false)
    /** The state of the connection to a cast receiver. */
    val connection: StateFlow<CastConnectionState> = MutableStateFlow(CastConnectionState.Disconnected)
    val connectionState: StateFlow<CastConnectionState> get() = connection
    /** What holds the player: nothing, buffering or a pause. */
    val status: StateFlow<playbackstate.PlayerStatus> = MutableStateFlow(playbackstate.PlayerStatus.Idle)
    val snapshot: StateFlow<PlaybackStatus> get() = playbackState
    /** The playback position, in seconds. */
    val currentTime: StateFlow<Double> = MutableStateFlow(0.0)
    val playheadTime: StateFlow<Double> get() = currentTime
    val playbackTime: StateFlow<Double> get() = currentTime
    val connecting: StateFlow<CastConnectionState> get() = connection
    val position: StateFlow<Double> get() = currentTime
    val time: StateFlow<Double> get() = currentTime
    /** The stretch of content time the playback position last went over. */
    val timeChange: StateFlow<PlaybackPosition> = MutableStateFlow(PlaybackEmpty)
    /** The volume of the local player and of the cast receiver. */
    val disconnected: StateFlow<VolumeState> = MutableStateFlow(VolumeState())
    val connected: StateFlow<VolumeState> = MutableStateFlow(VolumeState())
    val inBackground: StateFlow<Boolean> = MutableStateFlow(false)
    val destroyed: StateFlow<Boolean> = MutableStateFlow(false)
    /** The source whose audio tracks and qualities the audio services follow. */
    val audioTrackQualities: StateFlow<String?> get() = activeSourceId
}

/**
 * The state of one source, registered under the source's ID; [SourceAction]s change it.
 */
class PlayerStateKey(override val id: String) : State {
    val adState: StateFlow<Any?> = MutableStateFlow(null)
    val playbackState: StateFlow<PlaybackState?> = MutableStateFlow(null)
    val volume: StateFlow<Int> = MutableStateFlow(100)
    val eventHandlers: StateFlow<Map<String, Any?>> = MutableStateFlow(emptyMap())
    val sourceIds: StateFlow<List<String>> = MutableStateFlow(emptyList())
    val playerFactories: StateFlow<Map<String, Any?>> = MutableStateFlow(emptyMap())
    val adBreakIds: StateFlow<List<String>> = MutableStateFlow(emptyList())
    val adEventHandlers: StateFlow<Map<String, Any?>> = MutableStateFlow(emptyMap())
    val timeRanges: StateFlow<List<Any>> = MutableStateFlow(emptyList())
    val audioQuality: StateFlow<Any?> = MutableStateFlow(null)
    val audioTrack: StateFlow<Any?> = MutableStateFlow(null)
    val audioTracks: StateFlow<Map<String, AudioTrackInfo?>> = MutableStateFlow(emptyMap())
    val defaultAudioTrack: StateFlow<Any?> = MutableStateFlow(null)
    val subtitleTrack: StateFlow<Any?> = MutableStateFlow(null)
    /** How far the source's times are shifted, in seconds; null while unknown. */
    val offset: StateFlow<Double?> = MutableStateFlow(null)
    val defaultSubtitleTrack: StateFlow<Any?> = MutableStateFlow(null)
    val playerFactory: StateFlow<Any?> = MutableStateFlow(null)
    val videoQuality: StateFlow<VideoQuality?> = MutableStateFlow(null)
    val audioQualityOverride: StateFlow<Any?> = MutableStateFlow(null)
    val adSourceInfo: StateFlow<Any?> = MutableStateFlow(null)
    val adBreakInfo: StateFlow<Any?> = MutableStateFlow(null)
    val preferredVideoQuality: StateFlow<VideoQuality?> = MutableStateFlow(null)
    val playbackSpeed: StateFlow<Float> = MutableStateFlow(1f)
    val loadingState: StateFlow<LoadingState> = MutableStateFlow(LoadingState.Unloaded)
    /** In seconds; -1.0 while unknown. */
    val duration: StateFlow<Double> = MutableStateFlow(-1.0)
    /** What the source's media tells of it as the ad jobs read it: its duration, as [duration]. */
    val metadata: StateFlow<Double> get() = duration
    val availableVideoQualities: StateFlow<List<VideoQuality>> = MutableStateFlow(emptyList())
    val availableAudioTracks: StateFlow<List<AudioTrack>> = MutableStateFlow(emptyList())
    val subtitleTracks: StateFlow<List<SubtitleTrack>> = MutableStateFlow(emptyList())
    /** The source's timeline window, live or static. */
    val streamWindow: StateFlow<PlaybackState?> get() = playbackState
    /** The audio and subtitle tracks the cast receiver plays. */
    val castAudioTrack: StateFlow<AudioTrack?> = MutableStateFlow(null)
    val castSubtitleTrack: StateFlow<SubtitleTrack?> = MutableStateFlow(null)
    /** The audio qualities of the selected audio track. */
    val audioQualities: StateFlow<List<AudioQuality>> = MutableStateFlow(emptyList())
    val selectedAudioQuality: StateFlow<Any?> get() = audioQuality
    val selectedAudioTrack: StateFlow<Any?> get() = audioTrack
    /** The audio tracks as the media reports them. */
    val audioTrackMetadata: StateFlow<List<AudioTrack>> get() = availableAudioTracks
    /** The audio qualities of each track, by track ID. */
    val audioTrackSettings: StateFlow<Map<String, List<AudioQuality>>> = MutableStateFlow(emptyMap())
    /** Each known audio track with its qualities, as the audio track services last put it together. */
    val audioQualitiesByTrack: StateFlow<Map<AudioTrack, List<AudioQuality>>> = MutableStateFlow(emptyMap())
}

data class AudioTrackInfo(val track: Any, val label: String?, val role: String?)

/**
 * Actions on the ad state ([AdStateHolder], registered with a null ID).
 */
sealed class AdController : Action {
    /** The ad with [adId] started or ended playing. */
    data class SetPlayingAd(val adId: String?) : AdController()
}

/**
 * The ad state, registered with a null ID; it applies [AdController] actions itself.
 */
class AdStateHolder : State {
    override val id: String? = null
    val playingAd: StateFlow<String?> = MutableStateFlow(null)

    fun applyAction(action: AdController) {
        when (action) {
            is AdController.SetPlayingAd -> playingAd.asMutable().update { action.adId }
        }
    }
}
