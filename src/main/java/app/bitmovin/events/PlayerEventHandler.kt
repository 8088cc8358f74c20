/*
 * Turns one event callback into a Kotlin function value: each instance holds a receiver and an
 * integer kind, and invoke casts the incoming event to the type that kind expects and forwards it
 * to a handler or field on the receiver. Kinds 0 to 21 act on a BitmovinPlayerAdapter, kinds 22
 * and 23 on AdEventListeners, and every other kind on an AdPlaybackState. Whoever builds an
 * instance must pair the kind with a receiver and event of matching types, since each mismatched
 * cast throws.
 */
package app.bitmovin.events

import android.util.Log
import app.bitmovin.ads.AdPlaybackState
import app.bitmovin.analytics.AnalyticsEventType
import app.logging.LogLevel
import app.analytics.config.LogConfig
import app.bitmovin.player.event.AdEvent
import app.bitmovin.player.event.BufferEvent
import app.bitmovin.player.event.DownloadFinishedEvent
import app.bitmovin.player.event.ErrorEvent
import app.bitmovin.player.event.LicenseValidatedEvent
import app.bitmovin.player.event.LoginParams
import app.bitmovin.player.event.PauseEvent
import app.bitmovin.player.event.PlayButtonEvent
import app.bitmovin.player.event.PlaybackEvent
import app.bitmovin.player.event.PlaybackEvent2
import app.bitmovin.player.event.PlaybackFinishedEvent
import app.bitmovin.player.event.PlaybackStateEvent
import app.bitmovin.player.event.PlayerDestroyEvent
import app.bitmovin.player.event.PlayerReleaseEvent
import app.bitmovin.player.event.PlayingEvent
import app.bitmovin.player.event.SeekEndedEvent
import app.bitmovin.player.event.SeekStartEvent
import app.bitmovin.player.event.SourceChangedEvent
import app.bitmovin.player.event.SourceErrorEvent
import app.bitmovin.player.event.StallEndedEvent
import app.bitmovin.player.event.StallStartedEvent
import app.bitmovin.player.event.StateClearedEvent
import app.bitmovin.player.event.StateResetEvent
import app.bitmovin.player.event.SubtitleChangedEvent
import app.bitmovin.player.event.TimeChangedEvent
import app.bitmovin.player.event.VideoQualityChangedEvent
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to an event listener method; [kind] selects the target.
 */
class PlayerEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * Chooses the branch from kind alone; a null or wrongly typed event fails the cast before any
     * handler runs.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val event = p0 as TimeChangedEvent
                (receiver as BitmovinPlayerAdapter).playedTime(event)
            }
            1 -> {
                val event = p0 as SeekEndedEvent
                (receiver as BitmovinPlayerAdapter).handleSeekEnded(event)
            }
            2 -> {
                val event = p0 as PlaybackFinishedEvent
                val adapter = receiver as BitmovinPlayerAdapter
                try {
                    // Adds the finished event's value to the adapter's running total; any
                    // exception is logged and swallowed, so the listener call itself does not
                    // fail.
                    adapter.accumulatedValue += event.value
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("BitmovinPlayerAdapter", e.message, e)
                }
            }
            3 -> {
                val event = p0 as StallEndedEvent
                (receiver as BitmovinPlayerAdapter).handleStallEnded(event)
            }
            4 -> {
                // The cast result is not kept, but the cast still checks the event type before
                // calling the handler, which takes no arguments.
                p0 as ErrorEvent
                (receiver as BitmovinPlayerAdapter).handlePlayerError()
            }
            5 -> {
                val event = p0 as SourceErrorEvent
                (receiver as BitmovinPlayerAdapter).handleSourceError(event)
            }
            6 -> {
                // Same pattern as kind 4: the cast checks the type, then a handler with no
                // arguments runs.
                p0 as BufferEvent
                (receiver as BitmovinPlayerAdapter).handleBuffer()
            }
            7 -> {
                val event = p0 as PlayingEvent
                val adapter = receiver as BitmovinPlayerAdapter
                // The debug line is written only when the configured level is exactly DEBUG.
                if (LogConfig.level == LogLevel.DEBUG) {
                    Log.d("BitmovinPlayerAdapter", "onPlayerError")
                }
                // The error mapper turns the event into the value passed to reportError, so the
                // reported error depends entirely on that mapping.
                adapter.reportError(adapter.errorMapper.map(event))
            }
            8 -> {
                val event = p0 as SourceChangedEvent
                val adapter = receiver as BitmovinPlayerAdapter
                if (LogConfig.level == LogLevel.DEBUG) {
                    Log.d("BitmovinPlayerAdapter", "onSourceError")
                }
                adapter.reportError(adapter.errorMapper.map(event))
            }
            9 -> {
                p0 as PlaybackStateEvent
                val adapter = receiver as BitmovinPlayerAdapter
                if (LogConfig.level == LogLevel.DEBUG) {
                    Log.d("BitmovinPlayerAdapter", "On Source Loaded")
                }
                // Clears the loading flag on the adapter without calling any handler.
                adapter.isLoadingSource = false
            }
            10 -> {
                p0 as PlaybackEvent
                val adapter = receiver as BitmovinPlayerAdapter
                try {
                    // If currentPosition or record throws, elapsedTime is not reset; the exception
                    // goes to the same logger as kind 2.
                    val tracker = adapter.tracker
                    val position = adapter.currentPosition()
                    tracker.record(AnalyticsEventType.PLAYBACK, position)
                    // Runs only after record returns, so the reset follows a successful recording.
                    tracker.elapsedTime = 0L
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("BitmovinPlayerAdapter", e.message, e)
                }
            }
            11 -> {
                p0 as SubtitleChangedEvent
                (receiver as BitmovinPlayerAdapter).handleSubtitleChanged()
            }
            12 -> {
                p0 as SeekStartEvent
                (receiver as BitmovinPlayerAdapter).handleSeekStart()
            }
            13 -> {
                val event = p0 as PlayButtonEvent
                (receiver as BitmovinPlayerAdapter).handlePlayButton(event)
            }
            14 -> {
                p0 as PauseEvent
                (receiver as BitmovinPlayerAdapter).handlePause()
            }
            15 -> {
                p0 as VideoQualityChangedEvent
                (receiver as BitmovinPlayerAdapter).handleVideoQualityChanged()
            }
            16 -> {
                p0 as DownloadFinishedEvent
                (receiver as BitmovinPlayerAdapter).handleDownloadFinished()
            }
            17 -> {
                val event = p0 as PlayerDestroyEvent
                (receiver as BitmovinPlayerAdapter).handlePlayerDestroy(event)
            }
            18 -> {
                // The login parameters are only type-checked; the handler gets nothing from them.
                p0 as LoginParams
                (receiver as BitmovinPlayerAdapter).handleLicenseUpgrade()
            }
            19 -> {
                p0 as PlaybackEvent2
                (receiver as BitmovinPlayerAdapter).handlePlaybackEvent2()
            }
            20 -> {
                p0 as LicenseValidatedEvent
                (receiver as BitmovinPlayerAdapter).handleLicenseValidated()
            }
            21 -> {
                p0 as PlayerReleaseEvent
                (receiver as BitmovinPlayerAdapter).handlePlayerRelease()
            }
            22 -> {
                // Kinds 22 and 23 behave the same, both passing the ad event to handlePlayback.
                val event = p0 as AdEvent
                (receiver as AdEventListeners).handlePlayback(event)
            }
            23 -> {
                val event = p0 as AdEvent
                (receiver as AdEventListeners).handlePlayback(event)
            }
            24 -> {
                // Stores the stall event's data as the ad playback state's current data; kind 27
                // does the same.
                val event = p0 as StallStartedEvent
                (receiver as AdPlaybackState).currentData = event.data
            }
            25 -> {
                // Drops the current data; kinds 26, 28 and the fallback branch do the same for
                // their event types.
                p0 as StateClearedEvent
                (receiver as AdPlaybackState).currentData = null
            }
            26 -> {
                p0 as StateResetEvent
                (receiver as AdPlaybackState).currentData = null
            }
            27 -> {
                // Repeats kind 24, so either kind can be bound to a stall-start listener.
                val event = p0 as StallStartedEvent
                (receiver as AdPlaybackState).currentData = event.data
            }
            28 -> {
                // Repeats kind 25.
                p0 as StateClearedEvent
                (receiver as AdPlaybackState).currentData = null
            }
            else -> {
                // Handles kind 29 and also any value outside 0 to 28, including negatives, so an
                // unexpected kind is treated as a state reset on an AdPlaybackState.
                p0 as StateResetEvent
                (receiver as AdPlaybackState).currentData = null
            }
        }
        // Every branch ends here, so callers always get Unit and never a handler's result.
        return Unit
    }

}
