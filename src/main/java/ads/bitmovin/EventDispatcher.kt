/*
 * Routes a one-argument callback to one of many handlers, chosen by an integer index fixed at
 * construction. Each instance is a bound function reference whose receiver is cast to the class
 * that index expects, such as AdController, AdEventRefs, a category view model or
 * BitmovinPlayerAdapter. Its argument is cast to that handler's event type, and a mismatched
 * receiver or argument throws ClassCastException. Indexes outside 0 to 28 fall back to the
 * adapter's completion handler.
 */
package ads.bitmovin

import androidx.core.view.MenuProvider
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.V_2
import app.ads.model.LinearAd
import app.bitmovin.analytics.AnalyticsEventType
import app.bitmovin.events.BitmovinPlayerAdapter.Tracker
import app.analytics.config.LogConfig
import app.bitmovin.events.BitmovinPlayerAdapter
import callbacks.ValueCallback2
import app.category.ContainerViewModel
import app.category.CategoryLoadJob
import app.category.CategoryViewModel
import app.category.UrlPageLoadJob
import app.category.ViewEventCount
import app.category.ViewEventStart
import com.bitmovin.player.api.deficiency.ErrorEvent as AdEvent
import app.logging.LogLevel
import app.bitmovin.player.event.AudioChangedEvent
import app.bitmovin.player.event.DownloadFinishedEvent
import app.bitmovin.player.event.ErrorEvent
import app.bitmovin.player.event.PauseEvent
import app.bitmovin.player.event.PlaybackFinishedEvent
import app.bitmovin.player.event.SourceChangedEvent
import app.bitmovin.player.event.SourceErrorEvent
import app.bitmovin.player.event.SubtitleChangedEvent
import app.bitmovin.player.event.TimeChangedEvent
import ce.J_2
import com.bitmovin.player.api.advertising.AdvertisingConfig
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.jvm.internal.FunctionReferenceImpl as j_2

/**
 * Function reference of arity one bound to a receiver; [dispatchIndex] selects which
 * method of the receiver gets the argument.
 */
class EventDispatcher(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val dispatchIndex: Int) : j_2(arity, receiver, owner, name, signature, flags), ValueCallback2<Any?, Any?> {

    /**
     * Returns the handler's own result where it delegates directly, and Unit for the inline
     * branches; index 2 returns true.
     */
    override fun invoke(p1: Any?): Any? {
        when (dispatchIndex) {
            0 -> {
                // An ad error goes to forwardEvent, which picks Failed or Recoverable from the
                // controller's adPending flag.
                AdController.forwardEvent(receiver as AdController, p1 as AdEvent)
                return Unit
            }
            1 -> {
                // The argument is ignored, because startAd reads everything it needs from the
                // controller.
                AdController.startAd(receiver as AdController)
                return Unit
            }
            2 -> {
                (receiver as MenuProvider).javaClass
                val creator: Parcelable.Creator<AdvertisingConfig> = AdvertisingConfig.CREATOR
                return true
            }
            3 -> {
                p1 as LinearAd
                (receiver as AdEventRefs).dispatch(p1)
                return Unit
            }
            4 -> {
                p1 as ViewEventStart
                val viewModel = receiver as CategoryViewModel
                if (p1 is ViewEventStart) {
                    // A CategoryLoadJob is built from the view model and the event's payload and
                    // handed to J_2.D.
                    J_2.D(V_2.k(viewModel), null, null, CategoryLoadJob(viewModel, p1.payload, null), 3)
                }
                return Unit
            }
            5 -> {
                p1 as ViewEventCount
                val viewModel = receiver as ContainerViewModel
                if (p1 is ViewEventCount) {
                    // The page size is read from the view model's UI state at the moment the event
                    // arrives.
                    val count: Int = viewModel.uiState.value.ovpPageSize
                    J_2.D(V_2.k(viewModel), null, null, UrlPageLoadJob(viewModel, p1.payload, count, null), 3)
                }
                return Unit
            }
            6 -> {
                // Indexes 6 to 8, 10 to 13 and 18 to 28 each delegate to one adapter method,
                // passing the cast event only where that method takes one.
                return (receiver as BitmovinPlayerAdapter).onCompletion()
            }
            7 -> {
                return (receiver as BitmovinPlayerAdapter).onSubtitleChanged(p1 as SubtitleChangedEvent)
            }
            8 -> {
                return (receiver as BitmovinPlayerAdapter).onTimeChanged(p1 as TimeChangedEvent)
            }
            9 -> {
                val event = p1 as PlaybackFinishedEvent
                val adapter = receiver as BitmovinPlayerAdapter
                try {
                    // A failure while accumulating is logged through SentryLogcatAdapter and
                    // swallowed, so the callback still returns Unit.
                    adapter.accumulatedValue += event.value
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("BitmovinPlayerAdapter", e.message, e)
                }
                return Unit
            }
            10 -> {
                return (receiver as BitmovinPlayerAdapter).onAudioChanged(p1 as AudioChangedEvent)
            }
            11 -> {
                return (receiver as BitmovinPlayerAdapter).onPlayerReady()
            }
            12 -> {
                return (receiver as BitmovinPlayerAdapter).onDownloadFinished(p1 as DownloadFinishedEvent)
            }
            13 -> {
                return (receiver as BitmovinPlayerAdapter).onPlayerDestroyed()
            }
            14 -> {
                val event = p1 as ErrorEvent
                val adapter = receiver as BitmovinPlayerAdapter
                // The debug line is written only at DEBUG level, while the error is reported at
                // any level.
                if (LogConfig.level == LogLevel.DEBUG) {
                    Log.d("BitmovinPlayerAdapter", "onPlayerError")
                }
                // errorMapper converts the player error before reportError receives it.
                adapter.reportError(adapter.errorMapper.map(event))
                return Unit
            }
            15 -> {
                val event = p1 as SourceErrorEvent
                val adapter = receiver as BitmovinPlayerAdapter
                if (LogConfig.level == LogLevel.DEBUG) {
                    Log.d("BitmovinPlayerAdapter", "onSourceError")
                }
                // Source errors follow the same mapping and reporting path as player errors.
                adapter.reportError(adapter.errorMapper.map(event))
                return Unit
            }
            16 -> {
                val adapter = receiver as BitmovinPlayerAdapter
                if (LogConfig.level == LogLevel.DEBUG) {
                    Log.d("BitmovinPlayerAdapter", "On Source Loaded")
                }
                // Clearing isLoadingSource marks the source load as finished; the event itself is
                // not read.
                adapter.isLoadingSource = false
                return Unit
            }
            17 -> {
                val adapter = receiver as BitmovinPlayerAdapter
                try {
                    // Records TIME_SHIFTED at the current position, then resets the tracker's
                    // elapsed time so it counts from this shift. If recording throws, elapsedTime
                    // is not reset and the exception is only logged.
                    val clock: Tracker = adapter.tracker
                    val position: Long = adapter.currentPosition()
                    clock.record(AnalyticsEventType.TIME_SHIFTED, position)
                    clock.elapsedTime = 0L
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("BitmovinPlayerAdapter", e.message, e)
                }
                return Unit
            }
            18 -> {
                return (receiver as BitmovinPlayerAdapter).onPlayback()
            }
            19 -> {
                return (receiver as BitmovinPlayerAdapter).onPosition()
            }
            20 -> {
                return (receiver as BitmovinPlayerAdapter).onSourceChanged(p1 as SourceChangedEvent)
            }
            21 -> {
                return (receiver as BitmovinPlayerAdapter).onVideoChanged()
            }
            22 -> {
                return (receiver as BitmovinPlayerAdapter).onPlayButton()
            }
            23 -> {
                return (receiver as BitmovinPlayerAdapter).onPlaying()
            }
            24 -> {
                return (receiver as BitmovinPlayerAdapter).onPaused(p1 as PauseEvent)
            }
            25 -> {
                return (receiver as BitmovinPlayerAdapter).onStallEnded()
            }
            26 -> {
                return (receiver as BitmovinPlayerAdapter).onPlaybackFinished()
            }
            27 -> {
                return (receiver as BitmovinPlayerAdapter).onSeekStart()
            }
            28 -> {
                return (receiver as BitmovinPlayerAdapter).onBuffer()
            }
            else -> {
                // Any other index, including a negative one, calls onCompletion just like index 6.
                return (receiver as BitmovinPlayerAdapter).onCompletion()
            }
        }
    }
}
