// Stands in for the Bitmovin analytics SDK's player adapter (its internals, under the names the app's code gives them): the members the app's event handlers call.
package app.bitmovin.events

import app.bitmovin.analytics.AnalyticsEventType
import app.bitmovin.player.event.AudioChangedEvent
import app.bitmovin.player.event.DownloadFinishedEvent
import app.bitmovin.player.event.PauseEvent
import app.bitmovin.player.event.PlayButtonEvent
import app.bitmovin.player.event.PlayerDestroyEvent
import app.bitmovin.player.event.SeekEndedEvent
import app.bitmovin.player.event.SourceChangedEvent
import app.bitmovin.player.event.SourceErrorEvent
import app.bitmovin.player.event.StallEndedEvent
import app.bitmovin.player.event.SubtitleChangedEvent
import app.bitmovin.player.event.TimeChangedEvent

/**
 * Only reportError and Tracker.record keep what they are given; every handle and on method here
 * has an empty body, so no event changes analytics state, unlike the SDK's adapter, whose handlers
 * act on the events.
 */
class BitmovinPlayerAdapter {
    /** The error an event maps to. */
    class AnalyticsError(val event: Any)

    /** Maps the player's error events to analytics errors. */
    class ErrorMapper {
        fun map(event: Any): AnalyticsError = AnalyticsError(event)
    }

    /** Records the analytics events at their playback positions. */
    class Tracker {
        var elapsedTime: Long = 0L
        val recorded: MutableList<Pair<AnalyticsEventType, Long>> = ArrayList()

        fun record(type: AnalyticsEventType, position: Long) {
            recorded += type to position
        }
    }

    val errorMapper = ErrorMapper()
    val tracker = Tracker()
    var accumulatedValue: Long = 0L
    var isLoadingSource: Boolean = false
    var position: Long = 0L
    val errors: MutableList<AnalyticsError> = ArrayList()

    fun currentPosition(): Long = position

    fun reportError(error: AnalyticsError) {
        errors += error
    }

    fun playedTime(event: TimeChangedEvent) {}
    fun handleSeekEnded(event: SeekEndedEvent) {}
    fun handleStallEnded(event: StallEndedEvent) {}
    fun handlePlayerError() {}
    fun handleSourceError(event: SourceErrorEvent) {}
    fun handleBuffer() {}
    fun handleSubtitleChanged() {}
    fun handleSeekStart() {}
    fun handlePlayButton(event: PlayButtonEvent) {}
    fun handlePause() {}
    fun handleVideoQualityChanged() {}
    fun handleDownloadFinished() {}
    fun handlePlayerDestroy(event: PlayerDestroyEvent) {}
    fun handleLicenseUpgrade() {}
    fun handlePlaybackEvent2() {}
    fun handleLicenseValidated() {}
    fun handlePlayerRelease() {}
    fun onCompletion() {}
    fun onSubtitleChanged(event: SubtitleChangedEvent) {}
    fun onTimeChanged(event: TimeChangedEvent) {}
    fun onAudioChanged(event: AudioChangedEvent) {}
    fun onPlayerReady() {}
    fun onDownloadFinished(event: DownloadFinishedEvent) {}
    fun onPlayerDestroyed() {}
    fun onPlayback() {}
    fun onPosition() {}
    fun onSourceChanged(event: SourceChangedEvent) {}
    fun onVideoChanged() {}
    fun onPlayButton() {}
    fun onPlaying() {}
    fun onPaused(event: PauseEvent) {}
    fun onStallEnded() {}
    fun onPlaybackFinished() {}
    fun onSeekStart() {}
    fun onBuffer() {}
}
