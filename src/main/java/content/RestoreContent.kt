package content

import app.playback.PlaybackService
import app.player.core.PlaybackTimeProvider
import app.store.PlaybackStore
import app.store.SetCurrentTime
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Brings the content back after the ad break [adBreakId] that stood in for part of it: live
 * content returns to the live edge, other content's time is set to [position], where the break was
 * scheduled. [onRestored] is told once that is done.
 */
fun restoreContent(
    playbackService: PlaybackService,
    store: PlaybackStore,
    timeProvider: PlaybackTimeProvider,
    adBreakId: String,
    position: Duration,
    onRestored: () -> Unit,
) {
    if (playbackService.isLive()) {
        playbackService.timeShift(0.0)
    } else {
        store.dispatch(SetCurrentTime(position.toDouble(DurationUnit.SECONDS)))
    }
    onRestored()
}
