package timeline

import androidx.media3.common.C
import androidx.media3.common.Timeline
import app.player.core.LiveWindow
import app.player.core.PlaybackState
import app.player.core.StaticWindow

/**
 * The media player's window of a source as the player stores it, in milliseconds: where it starts
 * in its first period, and the period's start (wall-clock time, 0 when unknown) as its base. Live
 * windows also give where the window starts and ends relative to the live edge.
 */
fun Timeline.Window.toSourceWindow(): PlaybackState {
    val start = positionInFirstPeriodMs
    val base = if (windowStartTimeMs == C.TIME_UNSET) 0L else windowStartTimeMs - start
    val duration = if (durationMs == C.TIME_UNSET) 0L else durationMs
    return if (isLive()) {
        LiveWindow(start, base, base, isDynamic, duration, defaultPositionMs, -duration, 0L,
            elapsedRealtimeEpochOffsetMs.takeIf { it != C.TIME_UNSET })
    } else {
        StaticWindow(start, base, base, isDynamic, duration, defaultPositionMs)
    }
}
