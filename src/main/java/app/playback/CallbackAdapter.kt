/*
 * Routes a one-argument callback to the receiver it is bound to, with the handling picked by id.
 * Most ids come in pairs that share a branch. Each branch casts the receiver and the argument to
 * fixed types, so a mismatch throws ClassCastException. Most branches return Unit, but 8 returns a
 * URL and 27 returns a built HTTP client.
 */
package app.playback

import analytics.AnalyticsSink
import androidx.lifecycle.viewModelScope
import candidates.Candidate
import collectorimpl.DefaultCollector
import details.DetailsEvent
import details.DetailsLoadRequest
import details.DetailsRefresh
import details.DetailsViewModel
import events.CastStartedEvent
import events.CastStoppedEvent
import events.CompletionEvent
import events.Event
import events.EventSink
import events.PlaybackEvent
import app.player.events.PlaybackStartedEvent
import events.PlayingEvent
import events.SinkEvent
import events.SourceChangedEvent
import http.HttpClientProvider
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import app.activation.TrackLanguageChange
import language.TrackLanguageViewModel
import okhttp3.Dispatcher
import okhttp3.*
import okhttp3.OkHttpUtil
import app.player3.PlayerViewModel
import sourceconfig.SourceConfigUpdater
import zalvilia.PlayerStateEvent
import stateext.isPlaying
import timeouts.TimeoutConfig
import tracking.PlaybackTracker
import playerstate.PlayerUiEvent
import app.ui.common.getAnalyticsTracker
import urlselection.UrlSelector
import volumecontrol.VolumeControl
import java.util.concurrent.TimeUnit

/**
 * Function reference bound to one of several receivers; [id] selects the handler
 * the argument is passed to.
 */
internal class CallbackAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val id: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Any id that matches no listed branch, such as 29, falls through to the language-selection
     * branch.
     */
    override fun invoke(argument: Any?): Any? = when (id) {
        0, 1 -> {
            argument as PlaybackStartedEvent
            val service = receiver as PlaybackService2
            // The flag is set first and is cleared only when playback is already running, where an
            // immediate seek to 0 replaces it. Otherwise the flag stays set.
            if (!service.ignoreEvents) {
                service.pendingSeekToStart = true
                if (service.store.playbackState.snapshot.value.isPlaying()) {
                    service.pendingSeekToStart = false
                    service.seek(0.0, true)
                }
            }
            Unit
        }
        2, 4 -> {
            argument as CastStartedEvent
            (receiver as PlaybackVolumeHandler).volume = 1.0f
            Unit
        }
        3, 5 -> (receiver as PlaybackVolumeHandler).handleStateEvent(argument as PlayerStateEvent)
        6, 7 -> (receiver as VolumeControl).setVolume(argument as Float)
        8 -> {
            // If the strategy returns null, the first candidate's URL is used, so the list must
            // not be empty in that case or first() throws.
            val candidates = argument as List<Candidate>
            val selector = receiver as UrlSelector
            (selector.strategy.select(candidates) ?: candidates.first()).url
        }
        9, 10 -> {
            val event = argument as SourceChangedEvent
            val updater = receiver as SourceConfigUpdater
            // The source must be a PlayerSource. The collector update is skipped when there is no
            // collector, but the state holder is always updated.
            val config = (event.source as PlayerSource).config
            val collector = updater.collectorProvider.get()
            if (collector != null) {
                (collector as DefaultCollector).sourceConfig = config
            }
            updater.stateHolder.update(config)
            Unit
        }
        11, 16 -> {
            // The tracker branches cast the argument only as a type check and do not read it.
            argument as PlayingEvent
            (receiver as PlaybackTracker).onPlaying()
            Unit
        }
        12, 17 -> {
            argument as CastStoppedEvent
            (receiver as PlaybackTracker).onCastStopped()
            Unit
        }
        13, 18 -> {
            argument as PlaybackEvent
            val tracker = receiver as PlaybackTracker
            // A released tracker ignores start and completion events.
            if (!tracker.isReleased) {
                tracker.startTracking()
            }
            Unit
        }
        14, 19 -> {
            argument as CompletionEvent
            val tracker = receiver as PlaybackTracker
            if (!tracker.isReleased) {
                tracker.isTracking.set(false)
            }
            Unit
        }
        15, 20 -> {
            argument as SourceChangedEvent
            (receiver as PlaybackTracker).onSourceChange()
            Unit
        }
        21, 22 -> {
            (receiver as PlayerViewModel).onEvent(argument as PlayerUiEvent)
            Unit
        }
        23, 24 -> {
            // The event content is not passed on; any Event triggers the same call.
            argument as Event
            (receiver as PlayerViewModel).onPlayerEvent()
            Unit
        }
        25, 26 -> {
            (receiver as EventSink).onEvent(argument as SinkEvent?)
            Unit
        }
        27 -> {
            val timeouts = argument as TimeoutConfig?
            val config = (receiver as HttpClientProvider).clientConfig
            // Each build gets its own new Dispatcher instead of the base client's. The stored
            // config is applied before the timeouts, so non-null timeouts override it and null
            // leaves it unchanged.
            val builder = HttpClientProvider.baseClient.newBuilder().dispatcher(Dispatcher())
            config.configure(builder)
            if (timeouts != null) {
                // Long.MAX_VALUE stands for "no timeout", which OkHttp expresses as 0
                timeouts.requestTimeout?.let { timeout ->
                    builder.a(if (timeout == Long.MAX_VALUE) 0L else timeout, TimeUnit.MILLISECONDS)
                }
                timeouts.socketTimeout?.let { timeout ->
                    val millis = if (timeout == Long.MAX_VALUE) 0L else timeout
                    // The converted socket timeout is written to both x and y.
                    builder.x = OkHttpUtil.b(millis, TimeUnit.MILLISECONDS)
                    builder.y = OkHttpUtil.b(millis, TimeUnit.MILLISECONDS)
                }
            }
            builder.build()
        }
        28 -> {
            val event = argument as DetailsEvent
            val viewModel = receiver as DetailsViewModel
            // DetailsRefresh is matched by equality and load requests by type; any other event
            // does nothing. Both calls run in viewModelScope, so they stop when the view model is
            // cleared.
            if (event == DetailsRefresh) {
                viewModel.viewModelScope.launch { viewModel.refresh() }
            } else if (event is DetailsLoadRequest) {
                viewModel.viewModelScope.launch { viewModel.load(event.id) }
            }
            Unit
        }
        else -> {
            val language = argument as String
            val viewModel = receiver as TrackLanguageViewModel
            // The language change is tracked synchronously before the selection coroutine starts,
            // so it is recorded even if that coroutine is later cancelled.
            val tracker = getAnalyticsTracker()
            (tracker as AnalyticsSink).track(TrackLanguageChange)
            viewModel.viewModelScope.launch { viewModel.selectLanguage(language) }
            Unit
        }
    }

}
