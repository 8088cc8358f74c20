/*
 * Reports ad playback progress and quartile crossings to callbacks. Each time update first gives
 * every observer the position read through the position getter. It then compares the event's
 * position against the duration for each quartile. The observer list, position and duration are
 * read through getters on each call, so current values are always used. A per-quartile flag
 * ensures each crossing is reported once until playback falls back below it.
 */
package app.player.core2

import ads.VideoAdCallback
import adtracking.AdQuartile
import events.PlayerEvent
import events.PlayerEventListener
import events.TimeUpdateEvent
import app.ui.ReflectedPropertyGetter

internal class ProgressTracker(
    private val observers: LayoutDirectionReference,
    private val position: ReflectedPropertyGetter,
    private val duration: ReflectedPropertyGetter
) : PlayerEventListener {
    override fun onEvent(event: PlayerEvent) {
        // Any event that is not a TimeUpdateEvent makes this cast throw.
        updateProgress(event as TimeUpdateEvent)
    }

    /**
     * A linked map keeps insertion order, so quartiles crossed in one update are reported first,
     * mid, then third.
     */
    private val quartileReached = linkedMapOf(
        AdQuartile.FirstQuartile to false,
        AdQuartile.MidPoint to false,
        AdQuartile.ThirdQuartile to false,
    )

    /**
     * Synchronized so that two concurrent updates cannot both see a flag as false and report the
     * same quartile twice.
     */
    @Synchronized
    fun updateProgress(event: TimeUpdateEvent) {
        (observers.get() as Iterable<VideoAdCallback>).forEach { observer ->
            val currentPosition = (position.get() as Number).toDouble()
            (duration.get() as Number).toDouble()
            observer.onProgress(currentPosition)
        }

        (duration.get() as Number).toDouble()
            .also { duration ->
                if (duration != 0.0) {
                    // Each quartile is reported once; falling back below it re-arms it.
                    quartileReached.forEach { (quartile, alreadyReached) ->
                        when {
                            // For example, position 30 of duration 100 gives 0.3. A quartile whose
                            // fraction is above 0.3 is re-armed, and one at or below it fires
                            // once.
                            event.position.toDouble() / duration < quartile.fraction -> quartileReached[quartile] = false
                            alreadyReached != true -> {
                                // The flag is set before observers are called, so a repeat update
                                // at the same position does not report the quartile again.
                                quartileReached[quartile] = true
                                (observers.get() as Iterable<VideoAdCallback>).forEach { observer ->
                                    observer.onQuartile(quartile)
                                }
                            }
                        }
                    }
                }
            }
    }
}
