/*
 * Handles the emissions of the observer jobs, and kind picks the branch. Kind 0 removes ads
 * scheduled inside a playback range, kind 1 stores scheduler progress and re-sorts the items, kind
 * 2 clears the owner's ad schedule, and any other kind re-runs the owner's schedule processing.
 * The casts in emit assume that each job sends the value type its kind expects.
 */
package ads

import kotlinx.coroutines.flow.FlowCollector
import app.store.flow
import playback.state.PlaybackEmpty
import playback.state.PlaybackPoint
import playback.state.PlaybackPosition
import playback.state.PlaybackRange
import playback.state.isPlaying
import schedule.resolveScheduledTime
import java.util.ArrayList
import java.util.Objects

class PlaybackCollector(
    val owner: AdsController,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> processSchedule(value as PlaybackPosition)
            1 -> processProgress(value as Double?)
            2 -> owner.clearAdSchedule()
            else -> processPlaying()
        }
    }

    private fun processSchedule(value: PlaybackPosition) {
        // A PlaybackRange gives its endpoint positions and a PlaybackPoint pairs time with other,
        // while PlaybackEmpty returns before anything changes.
        val (start, end) = when (value) {
            is PlaybackRange -> value.start.position to value.end.position
            is PlaybackPoint -> value.time to value.other
            PlaybackEmpty -> return
        }
        val items = owner.adSchedule
        val current = owner.contentDuration.value
        // An empty or reversed interval removes nothing; for example, start 10.0 with end 10.0
        // returns here.
        if (start >= end) return
        val scheduler = items.scheduler
        val onAction = ArrayList<AdInstance>()
        for (item in scheduler.items.value) {
            val config = item.config
            if (config.skip) continue
            // The time is resolved against the current content duration, and a null result never
            // matches.
            val number = resolveScheduledTime(config, current)?.toDouble()
            // Half-open interval: with start 10.0 and end 20.0, an ad at 10.0 is removed but one
            // at 20.0 is not.
            if (number != null && number >= start && number < end) {
                onAction.add(item)
            }
        }
        // Matches are collected first and handled in a second pass. Each one is marked DESTROYED,
        // removed from the adSchedule's scheduler (which also detaches its listener) and then
        // reported through onRemoved.
        for (instance in onAction) {
            Objects.toString(instance.config)
            instance.setState(AdItemState.DESTROYED)
            scheduler.removeItem(instance)
            items.listener.onRemoved(instance)
        }
    }

    private fun processProgress(d: Double?) {
        val schedule = owner.scheduler
        // A null duration becomes -1.0, the same value the scheduler's progress starts with.
        val position = d ?: -1.0
        val state = schedule.progress
        state.value = position
        val state2 = schedule.itemsState
        // Compare-and-set loop: if another update replaced the list between the read and the
        // write, the sort is retried on the newer list, so a concurrent add or remove is not lost.
        while (true) {
            val previous = state2.value
            val updated = previous.sortedWith(state)
            if (state2.compareAndSet(previous, updated)) break
        }
    }

    private fun processPlaying() {
        val playing = owner.playerStore.getPlaybackState().snapshot.flow.value.isPlaying
        val time = owner.playerStore.getPlaybackState().position.flow.value.toDouble()
        // True while playing or while a scheduleJob exists and has not completed; with no job and
        // no playback, the flag is false.
        val timerActive = playing || owner.scheduleJob?.let { !it.isCompleted } ?: false
        val active = playing || owner.scheduleJob?.let { !it.isCompleted } ?: false
        owner.processAdSchedule(timerActive, time, active)
    }
}
