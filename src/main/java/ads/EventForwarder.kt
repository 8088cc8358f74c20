/*
 * Turns ad player callbacks into events on the shared EventEmitter, and drops the callbacks whose
 * body is Unit. The pairing comes only from the code: for example, onPause emits StallEndedEvent,
 * onComplete emits BufferEvent and onTimeUpdate emits PauseEvent. onSourceLoad clears sourceLoaded
 * and onPlaybackStarted sets it, and onSeek checks that flag.
 */
package ads

import com.bitmovin.player.api.source.SourceConfig
import subscription2.EventEmitter
import error.ErrorFormat
import event.StallEndedEvent
import event.BufferEvent
import event.PositionEvent
import event.PauseEvent
import event.PlayButtonEvent
import event.PlayingEvent

class EventForwarder(val eventEmitter: EventEmitter) : AdEventConsumer {
    var sourceLoaded = false
    override fun onSourceLoad(sourceConfig: SourceConfig) {
        // Cleared on every load, even when the same config is loaded again, so seeks go
        // unforwarded until onPlaybackStarted runs once more.
        sourceLoaded = false
    }

    override fun onReady() = Unit
    override fun onPause() = eventEmitter.emit(StallEndedEvent())
    override fun onPlaybackStarted(time: Double) {
        eventEmitter.emit(PlayButtonEvent(time))
        sourceLoaded = true
    }

    override fun onStop() = Unit
    override fun onProgress(time: Double) = eventEmitter.emit(PositionEvent(time))
    override fun onSeek(time: Double) {
        // Forwarded only once playback has started for the current source.
        if (sourceLoaded) {
            eventEmitter.emit(PlayingEvent(time))
        }
    }

    override fun onComplete() = eventEmitter.emit(BufferEvent())
    override fun onError(errorFormat: ErrorFormat) = Unit
    override fun onVolumeChange(volume: Double) = Unit
    override fun onTimeUpdate(time: Double) = eventEmitter.emit(PauseEvent(time))
}
