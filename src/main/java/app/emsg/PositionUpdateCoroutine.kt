package app.emsg

import app.buffer.FormatProvider
import app.buffer.Tracker
import com.bitmovin.player.api.event.PlayerEvent

/** Moves the metadata [tracker] on to the playing position that [event] reports. */
class PositionUpdateCoroutine(private val tracker: Tracker, private val event: PlayerEvent.TimeChanged) {
    suspend operator fun invoke() {
        tracker.onPlay(FormatProvider.secondsToUs(event.time))
    }
}
