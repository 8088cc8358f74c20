package app.store

import app.loading.LoadingState
import castsession.CastConnectionState
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import playback.state.PlaybackPoint
import playback.state.PlaybackRange
import playback.state.PositionMark

/**
 * An action on the parts of the states that the store's reducer does not handle; [PlaybackStore]
 * applies it itself.
 */
interface StateUpdate : Action {
    fun applyTo(store: StateStore)
}

/** An update of the state of the source with [sourceId]; dropped when no such state is registered. */
abstract class SourceStateUpdate(val sourceId: String) : StateUpdate {
    abstract fun apply(state: PlayerStateKey)

    override fun applyTo(store: StateStore) {
        (store.find(PlayerStateKey::class, sourceId) as PlayerStateKey?)?.let(::apply)
    }
}

/** The source's loading state changed. */
class StateChangedEvent(sourceId: String, val loadingState: LoadingState) : SourceStateUpdate(sourceId) {
    override fun apply(state: PlayerStateKey) = state.loadingState.asMutable().update { loadingState }
}

/** The source's duration changed, in seconds. */
class SetDuration(sourceId: String, val duration: Double) : SourceStateUpdate(sourceId) {
    override fun apply(state: PlayerStateKey) = state.duration.asMutable().update { duration }
}

class SetAvailableAudioTracks(sourceId: String, val tracks: List<AudioTrack>) : SourceStateUpdate(sourceId) {
    override fun apply(state: PlayerStateKey) = state.availableAudioTracks.asMutable().update { tracks }
}

class SetSubtitleTracks(sourceId: String, val tracks: List<SubtitleTrack>) : SourceStateUpdate(sourceId) {
    override fun apply(state: PlayerStateKey) = state.subtitleTracks.asMutable().update { tracks }
}

/** The source left the player: its ID leaves the registered sources. */
class SourceRemovedEvent(val sourceId: String) : StateUpdate {
    override fun applyTo(store: StateStore) {
        (store.find(SetComposingRegionCommand::class, null) as SetComposingRegionCommand?)
            ?.sourceIds?.asMutable()?.update { it - sourceId }
    }
}

/** The connection to a cast receiver changed. */
class SetConnectionState(val connectionState: CastConnectionState) : StateUpdate {
    override fun applyTo(store: StateStore) {
        (store.find(SetComposingRegionCommand::class, null) as SetComposingRegionCommand?)
            ?.connection?.asMutable()?.update { connectionState }
    }
}

/**
 * The playback position moved to [time] (seconds); the stretch it went over is the range up to it
 * when it moved forward, a jump back otherwise.
 */
class SetCurrentTime(val time: Double) : PlayerStateUpdate() {
    override fun apply(state: SetComposingRegionCommand) {
        val previous = state.currentTime.value
        state.currentTime.asMutable().update { time }
        state.timeChange.asMutable().update {
            if (time > previous) PlaybackRange(PositionMark(previous), PositionMark(time)) else PlaybackPoint(previous, time)
        }
    }
}

