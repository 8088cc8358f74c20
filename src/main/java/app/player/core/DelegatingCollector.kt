/*
 * Routes every value from a collected flow to one of five handlers, chosen by the integer kind and
 * applied to target after a cast to the type that kind expects. Kind 0 turns window information
 * into a known duration and reports changes, kind 1 forwards doubles into a state flow, kind 2
 * maps ad events to tracking beacons and launches each one, kind 3 checks connection state on
 * Playback.Playing, and any other kind updates an image painter's state. A wrong target or value
 * type for the kind fails with ClassCastException. Equality and hashing go through the function
 * delegate, so two collectors built for the same target and kind compare equal.
 */
package app.player.core

import app.advertising.handler.UiRefreshManager
import app.advertising.tracking.AbsoluteOffset
import app.advertising.tracking.AdClickedEvent
import app.advertising.tracking.AdClosedEvent
import app.advertising.tracking.AdErrorEvent
import app.advertising.tracking.AdEvent
import app.advertising.tracking.AdMuteEvent
import app.advertising.tracking.AdPausedEvent
import app.advertising.tracking.AdProgressEvent
import app.advertising.tracking.AdQuartile
import app.advertising.tracking.AdQuartileEvent
import app.advertising.tracking.AdResumedEvent
import app.advertising.tracking.AdSkippedEvent
import app.advertising.tracking.AdStartedEvent
import app.advertising.tracking.ClickTracking
import app.advertising.tracking.CloseTracking
import app.advertising.tracking.CompleteTracking
import app.advertising.tracking.CreativeViewTracking
import app.advertising.tracking.FirstQuartileTracking
import app.advertising.tracking.ImpressionTracking
import app.advertising.tracking.MidpointTracking
import app.advertising.tracking.MuteTracking
import app.advertising.tracking.PauseTracking
import app.advertising.tracking.ProgressTracking
import app.advertising.tracking.RelativeOffset
import app.advertising.tracking.ResumeTracking
import app.advertising.tracking.SkipTracking
import app.advertising.tracking.StartTracking
import app.advertising.tracking.ThirdQuartileTracking
import app.advertising.tracking.TrackingEvent
import app.advertising.tracking.UnmuteTracking
import app.advertising.trackingEventsOf
import app.events.DurationChangedEvent
import app.ordering.OrderComparator
import app.presenter.AdapterPresenter
import app.state.State
import app.state.isConnected
import app.state.playback.Playback
import coil.compose.AsyncImagePainter
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DelegatingCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?>, FunctionAdapter {

    /**
     * Gives the bound method reference for the kind, and equals and hashCode rely on it, so
     * equality follows the target and the method rather than the collector instance.
     */
    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> (target as SourceSyncController)::updateLastKnownDuration
            @Suppress("UNCHECKED_CAST")
            1 -> (target as MutableStateFlow<Double?>)::emit
            2 -> (target as UiRefreshManager)::handleTrackingEvent
            3 -> (target as AdapterPresenter)::processPlaybackUpdate
            else -> (target as AsyncImagePainter)::updateState
        }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null window means the duration is unknown and becomes -1.0, while 90000 ms
                // becomes 90.0 seconds.
                val windowInformation = value as WindowInformation?
                val controller = target as SourceSyncController
                val duration = if (windowInformation != null) windowInformation.durationMs / 1000.0 else -1.0
                val isLive = windowInformation is LiveWindowInformation
                val knownDuration = KnownDuration(duration, isLive)
                // The check uses KnownDuration's equals, so an update identical to the stored one
                // does nothing.
                if (controller.lastKnownDuration != knownDuration) {
                    // The old value is read before it is overwritten because the event needs it as
                    // its starting duration.
                    val lastKnownDuration = controller.lastKnownDuration
                    controller.lastKnownDuration = knownDuration
                    // Nothing is emitted when the old duration was unknown or the new window is
                    // live; going from a live window to a 120000 ms on-demand window emits a
                    // change from +Infinity to 120.0.
                    if (lastKnownDuration.duration != -1.0 && !isLive) {
                        controller.eventEmitter.emitSourceEvent(
                            DurationChangedEvent(
                                if (lastKnownDuration.isLive) Double.POSITIVE_INFINITY else lastKnownDuration.duration,
                                duration
                            )
                        )
                    }
                }
            }
            // Kind 1 passes the value through unchanged, including null, into the state flow.
            @Suppress("UNCHECKED_CAST")
            1 -> (target as MutableStateFlow<Double?>).emit(value as Double?)
            2 -> {
                val event = value as AdEvent
                val handler = target as UiRefreshManager
                // A null result, as for errors or an unchanged mute state, fires nothing.
                val trackingEvents: Iterable<TrackingEvent>? =
                    when (event) {
                        is AdPausedEvent -> trackingEventsOf(event, PauseTracking::class)
                        is AdResumedEvent -> trackingEventsOf(event, ResumeTracking::class)
                        is AdSkippedEvent -> trackingEventsOf(event, SkipTracking::class)
                        is AdStartedEvent -> {
                            // Impressions come first, then creative views whose creativeId matches
                            // the started creative, then start trackers; this concatenation sets
                            // the order in which they are launched.
                            val impressions =
                                trackingEventsOf(event, ImpressionTracking::class).sortedWith(OrderComparator(3))
                            val creativeViews =
                                trackingEventsOf(event, CreativeViewTracking::class)
                                    .sortedWith(OrderComparator(4))
                                    .filter { (it as CreativeViewTracking).creativeId == event.creativeId }
                            impressions + creativeViews + trackingEventsOf(event, StartTracking::class)
                        }
                        is AdClickedEvent -> trackingEventsOf(event, ClickTracking::class)
                        is AdQuartileEvent -> trackingEventsOf(
                            event,
                            when (event.quartile) {
                                // The when covers every quartile, so each quartile event picks
                                // exactly one tracking class.
                                AdQuartile.FirstQuartile -> FirstQuartileTracking::class
                                AdQuartile.Midpoint -> MidpointTracking::class
                                AdQuartile.ThirdQuartile -> ThirdQuartileTracking::class
                                AdQuartile.Complete -> CompleteTracking::class
                            }
                        )
                        is AdMuteEvent -> {
                            // An event whose mute state did not change yields no tracking type and
                            // so fires nothing.
                            val trackingType =
                                if (event.isMuted == event.wasMuted) null
                                else if (event.isMuted) MuteTracking::class
                                else UnmuteTracking::class
                            if (trackingType != null) trackingEventsOf(event, trackingType) else null
                        }
                        is AdClosedEvent -> trackingEventsOf(event, CloseTracking::class)
                        is AdProgressEvent -> trackingEventsOf(event, ProgressTracking::class).filter { tracking ->
                            val progressTracking = tracking as ProgressTracking
                            val currentTime = event.currentTime
                            val previousTime = event.previousTime
                            // When time did not move forward, no progress tracker fires.
                            if (previousTime != null && previousTime >= currentTime) {
                                false
                            } else {
                                val duration = event.duration
                                // A tracker fires when its offset lies in the half-open range from
                                // previousTime, exclusive, to currentTime, inclusive; with
                                // previous 4 s, current 6 s and duration 20 s the progress moves
                                // from 0.2 to 0.3, so relative 0.25 and absolute 5 or 6 fire but
                                // absolute 4 does not.
                                val previousProgress = if (previousTime != null) previousTime / duration else null
                                val currentProgress = currentTime / duration
                                // Keep offsets passed between the previous and the current time
                                when (val offset = progressTracking.offset) {
                                    is RelativeOffset ->
                                        (previousProgress == null || previousProgress < offset.fraction) &&
                                            offset.fraction <= currentProgress
                                    is AbsoluteOffset ->
                                        (previousTime == null || previousTime < offset.seconds) &&
                                            offset.seconds <= currentTime
                                }
                            }
                        }
                        is AdErrorEvent -> null
                    }
                // Each tracker gets its own coroutine on the handler's scope, so emit returns
                // without waiting for any of them.
                if (trackingEvents != null) {
                    for (trackingEvent in trackingEvents) {
                        handler.scope.launch { handler.fireTrackingEvent(trackingEvent, event) }
                    }
                }
            }
            // Kind 3 acts only when playback is Playing and the store's connection state counts as
            // connected; any other playback value does nothing.
            3 -> {
                val playback = value as Playback
                val presenter = target as AdapterPresenter
                when (playback) {
                    Playback.Playing ->
                        if ((presenter.store.getState().connection.state.value as State).isConnected()) {
                            presenter.config.options.enabled
                        }
                    else -> {}
                }
            }
            else -> {
                (target as AsyncImagePainter).updateState(value as AsyncImagePainter.State)
            }
        }
    }

    /**
     * Any FlowCollector that is also a FunctionAdapter with an equal delegate counts as equal, and
     * hashCode uses the same delegate so the two agree.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int =
        getFunctionDelegate().hashCode()
}
