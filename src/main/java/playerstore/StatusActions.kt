package playerstore

import app.store.SetComposingRegionCommand
import app.store.StateStore
import app.store.StateUpdate
import app.store.asMutable
import app.store.update
import playbackstate.PlayerStatus
import playbackstate.SuppressionReason

/** Sets what holds the player. */
class SetPlayerStatus(val status: PlayerStatus) : StateUpdate {
    override fun applyTo(store: StateStore) {
        (store.find(SetComposingRegionCommand::class, null) as SetComposingRegionCommand?)
            ?.status?.asMutable()?.update { status }
    }
}

/** The media player suppresses playback for [reason]: the player counts as paused by it. */
class SuppressionAction(val reason: SuppressionReason) : StateUpdate {
    override fun applyTo(store: StateStore) = SetPlayerStatus(PlayerStatus.Paused(reason.stall)).applyTo(store)
}
