/*
 * For a given source id, clears the owner's pending offset, then collects that source's playback
 * state through TransformedFlow and WrappedFlow into a TimeShiftCollector for the source.
 */
package app.player.core

import flowops.WrappedFlow
import flows.TransformedFlow
import handlers.TimeShiftCollector
import app.store.PlayerStateKey

class SourceIdCollector(
    private val owner: TimeShiftController,
) : suspend (String) -> Unit {

    override suspend fun invoke(sourceId: String) {
        owner.pendingOffset = null
        val sourceState = owner.store.getState(PlayerStateKey::class, sourceId)
        WrappedFlow(TransformedFlow(sourceState.playbackState, 6), 2)
            .collect(TimeShiftCollector(1, owner, sourceId))
    }
}
