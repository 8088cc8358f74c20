/*
 * Suspend function object that collects the reporter's store time info flow into a TimeCollector
 * built from the reporter and 3.
 */
package app.player.core

import collectors.TimeCollector
import kotlinx.coroutines.CoroutineScope

internal class PlaybackStateCollector(
    private val reporter: ProgressReporter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        reporter.store.playbackState.timeInfo.collect(TimeCollector(reporter, 3))
    }
}
