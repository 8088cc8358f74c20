/*
 * Reacts to ad item state changes, and kind decides how target is treated. For kind 0, target is
 * an AdScheduler, which drops the items that report ERROR. For any other kind, target is an
 * AdPlaybackHandler, which is told when an item loads; on a final state it clears the current
 * item, schedules the next one and calls onFinished when none remains.
 */
package ads

import playback.core.AdPlaybackHandler
import schedule.isFinalState

class ScheduledAdListener(
    val target: Any,
    val kind: Int
) : AdItemListener {
    override fun onStateChanged(scheduledAdItem: AdInstance, state: AdItemState) {
        when (kind) {
            0 -> if (state == AdItemState.ERROR) (target as AdScheduler).removeItem(scheduledAdItem)
            else -> {
                val handler = target as AdPlaybackHandler
                // This reads the item's current state instead of the state argument.
                val d = scheduledAdItem.state
                if (d == AdItemState.LOADED) {
                    handler.onItemLoaded(scheduledAdItem)
                } else if (isFinalState(d)) {
                    handler.clearCurrent()
                    handler.scheduleNext()
                    if (!handler.hasNext()) handler.onFinished()
                }
            }
        }
    }
}
