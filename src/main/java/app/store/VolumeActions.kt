package app.store

import com.bitmovin.player.core.state.player.Volume

/** A volume (0..100) and whether it is muted. */
data class VolumeState(val volume: Int = 100, val muted: Boolean = false) {
    /** The volume, 0..100, under the name the cast volume sync reads. */
    val level: Int get() = volume
}

/** An update of the player-wide state; dropped when it isn't registered. */
abstract class PlayerStateUpdate : StateUpdate {
    abstract fun apply(state: SetComposingRegionCommand)

    override fun applyTo(store: StateStore) {
        (store.find(SetComposingRegionCommand::class, null) as SetComposingRegionCommand?)?.let(::apply)
    }
}

/** The local volume changes, clamped to 0..100. */
class ChangeVolume(val volume: Int) : PlayerStateUpdate() {
    override fun apply(state: SetComposingRegionCommand) {
        state.disconnected.asMutable().update { it.copy(volume = volume.coerceIn(0, 100)) }
        state.syncVolume()
    }
}

/** The volume of the cast receiver changes, clamped to 0..100. */
class ChangeVolumeConnected(val volume: Int) : PlayerStateUpdate() {
    override fun apply(state: SetComposingRegionCommand) = state.connected.asMutable().update { it.copy(volume = volume.coerceIn(0, 100)) }
}

object Mute : PlayerStateUpdate() {
    override fun apply(state: SetComposingRegionCommand) {
        state.disconnected.asMutable().update { it.copy(muted = true) }
        state.syncVolume()
    }
}

object Unmute : PlayerStateUpdate() {
    override fun apply(state: SetComposingRegionCommand) {
        state.disconnected.asMutable().update { it.copy(muted = false) }
        state.syncVolume()
    }
}

/** The level the player plays at follows the local volume: none while it is muted. */
private fun SetComposingRegionCommand.syncVolume() {
    val local = disconnected.value
    volume.asMutable().update { Volume(if (local.muted) 0 else local.volume) }
}

object MuteConnected : PlayerStateUpdate() {
    override fun apply(state: SetComposingRegionCommand) = state.connected.asMutable().update { it.copy(muted = true) }
}

object UnmuteConnected : PlayerStateUpdate() {
    override fun apply(state: SetComposingRegionCommand) = state.connected.asMutable().update { it.copy(muted = false) }
}

/** The app went to the background ([inBackground] true) or came back. */
class ForegroundChanged(val inBackground: Boolean) : PlayerStateUpdate() {
    override fun apply(state: SetComposingRegionCommand) = state.inBackground.asMutable().update { inBackground }
}

/** The player was destroyed. */
object PlayerDestroyedAction : PlayerStateUpdate() {
    override fun apply(state: SetComposingRegionCommand) = state.destroyed.asMutable().update { true }
}

typealias PlayerStateStore = PlaybackStore
