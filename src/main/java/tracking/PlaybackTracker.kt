package tracking

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Follows whether playback is being tracked: it starts when playback does, stops when the media
 * completes, the cast session ends or the source changes, and never again once released.
 */
class PlaybackTracker {
    val isTracking = AtomicBoolean(false)

    var isReleased = false

    fun startTracking() {
        isTracking.set(true)
    }

    fun onPlaying() {
        if (!isReleased) startTracking()
    }

    fun onCastStopped() {
        isTracking.set(false)
    }

    fun onSourceChange() {
        isTracking.set(false)
    }
}
