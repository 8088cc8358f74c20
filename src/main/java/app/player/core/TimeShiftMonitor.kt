package app.player.core

import kotlinx.coroutines.CoroutineScope
import state.monitor

class TimeShiftMonitor(
    private val owner: TimeShiftController,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Monitors the owner store's playback state, handing the monitor a SourceIdCollector bound to
     * the owner.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.store.playbackState.monitor(SourceIdCollector(owner))
    }
}
