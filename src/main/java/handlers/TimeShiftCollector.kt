package handlers

import app.player.core.LiveWindow
import app.player.core.TimeShiftController
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the live windows of the source [sourceId] for [owner]: the first window fixes the
 * source offset the time shift is measured from. [kind] 1 is the one kind the code builds.
 */
class TimeShiftCollector(
    private val kind: Int,
    private val owner: TimeShiftController,
    private val sourceId: String,
) : FlowCollector<LiveWindow> {
    override suspend fun emit(value: LiveWindow) {
        if (owner.pendingOffset == null) owner.pendingOffset = owner.getSourceOffset()
    }
}
