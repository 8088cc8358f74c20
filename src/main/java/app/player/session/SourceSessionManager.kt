package app.player.session

import com.bitmovin.player.api.PlaybackConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import tracking.PlaybackTracker

/**
 * Runs one playback session at a time in [scope]: [job] is the running one, [sourceId] its source
 * and [config] how it plays.
 */
class SourceSessionManager(val scope: CoroutineScope) {
    var job: Job? = null

    /** The source of the running session; null before the first. */
    var sourceId: String? = null

    var config: PlaybackConfig? = null

    /** A new source ends the tracking of the previous one, until the tracker sees it play. */
    fun startSession(tracker: PlaybackTracker, sourceId: String, config: PlaybackConfig) {
        tracker.onSourceChange()
        this.sourceId = sourceId
        this.config = config
    }
}
