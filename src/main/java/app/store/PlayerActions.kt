package app.store

import app.quality.VideoQuality
import com.bitmovin.player.core.state.player.Volume

/**
 * Actions on the player-wide state ([SetComposingRegionCommand], registered with a null ID).
 */
sealed class AdEventRelay : Action

/** Reads the registered sources; the store applies nothing for it. */
object AdPlaybackState : AdEventRelay()

data class AddSource(val sourceId: String) : AdEventRelay()

data class SetActiveSource(val sourceId: String) : AdEventRelay()

data class SetPlaybackState(val state: PlaybackStatus) : AdEventRelay()

data class SetPlaybackError(val playbackError: Throwable?) : AdEventRelay()

data class SetPlaybackTime(val timeInfo: TimeInfo) : AdEventRelay()

/** Marks the playback as ended. */
object AdBreak : AdEventRelay()

data class SetSelectedVideoQuality(val videoQuality: VideoQuality?) : AdEventRelay()

data class SetAudioQuality(val sourceId: String, val audioQuality: Any?) : AdEventRelay()

data class SetVolume(val volume: Volume) : AdEventRelay()

data class SetSeeking(val seeking: Boolean) : AdEventRelay()

/** Position and duration of the playback, in seconds. */
data class TimeInfo(val currentTime: Double, val duration: Double)
