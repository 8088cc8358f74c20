/*
 * Forwards quartile points to the event emitter as QuartileEvent. Every other playback callback
 * shown here has an empty body and does nothing.
 */
package playback.core

import ads.EventSink
import app.ads.QuartilePoint
import app.events.QuartileEvent
import app.player.core.TimeService
import app.player.core2.DelegatingPlayer
import com.bitmovin.player.api.source.SourceConfig
import subscription2.EventEmitter

class PlaybackEventForwarder(
    val source: DelegatingPlayer,
    val eventEmitter: EventEmitter,
    val timeService: TimeService
) : EventSink {

    /**
     * Starts false, so nothing is emitted until a caller sets it to true.
     */
    var isActive = false

    @Synchronized
    override fun forwardEvent(event: QuartilePoint?) {
        // Checked under the object's lock; a null point is still wrapped and emitted once the
        // forwarder is active.
        if (!isActive) return
        val eventCallback = QuartileEvent(event)

        eventEmitter.emit(eventCallback)
    }

    override fun onDurationChange(duration: Double) { }

    override fun onTimeChanged(time: Double) { }

    override fun onVolumeChange(volume: Double) { }

    override fun onRateChange(rate: Double) { }

    override fun onPlaybackStart() { }

    override fun onPlaybackPause() { }

    override fun onSeekStart() { }

    override fun onBufferChange(buffer: Double) { }

    override fun onSeekEnd() { }

    override fun onSourceLoaded(sourceConfig: SourceConfig) { }


}
