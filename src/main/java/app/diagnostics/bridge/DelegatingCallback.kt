/*
 * Adapts many library and app callback interfaces onto one object that holds a target and two
 * captured arguments. Each interface method casts those three values to the types its call site
 * expects. It then forwards them, with the callback's own parameter, to a static helper or
 * listener. Only invoke, then and onFailure read kind; the other methods ignore it, so each
 * instance must be built with values that match the interface it will be called through.
 */
package app.diagnostics.bridge

import android.app.Activity
import android.util.Log
import app.analytics.dtos.PendingEventDto
import app.analytics.dtos.PendingReportDto
import app.ui.touch.EventDispatcher
import cachebackend.PersistentCacheBackend
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.IInAppMessageViewWrapper
import com.braze.ui.inappmessage.listeners.IWebViewClientStateListener
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import debugging.LogConfig
import eventcache.EventCache
import http.HttpCall
import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.Scope
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.android.core.internal.gestures.SentryGestureListener
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import logging.LogLevel
import mediasource.MediaTrackGroup
import mediautil.ListenerEvent
import mediautil.ValueConsumer
import network.RequestCallback
import playbackanalytics.PlaybackAnalyticsListener
import playbackanalytics.PlaybackEventTime
import trackselection.SelectionParameters
import trackselection.TextTrackCandidate
import trackselection.TrackCandidateFactory

// One callback type for several call sites; kind selects which captured values are used.
class DelegatingCallback (
    val target: Any?,
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : ValueConsumer<Any?>, TrackCandidateFactory, SynchronizationGuard.CriticalSection<Any?>, RequestCallback,
    ListenerSet.Event<Any?>, Continuation<Any?, Any?>, OnSuccessListener<Any?>, Scope.IWithTransaction,
    IWebViewClientStateListener, ListenerEvent<Any?> {

    /**
     * Builds the values for the load-failure branch of invoke: eventTime becomes the target, the
     * error becomes firstArg and the load data becomes secondArg. Kind is 12, which is not 5, so
     * invoke ends up calling onLoadFailed(eventTime, mediaLoadData, error).
     */
    constructor(
        eventTime: PlaybackEventTime?,
        loadInfo: LoadInfo?,
        mediaLoadData: MediaLoadInfo?,
        error: IOException?,
        wasCanceled: Boolean
    ) : this(eventTime, 12, error, mediaLoadData)

    /**
     * Passes target, scope, previous transaction and new transaction to SentryGestureListener.b in
     * that order.
     */
    override fun accept(transaction: ITransaction?) {
        val scope = firstArg as IScope?
        val previousTransaction = secondArg as ITransaction?
        SentryGestureListener.b(target as SentryGestureListener?, scope, previousTransaction, transaction)
    }

    override fun accept(value: Any?) {
        // The listener is cast without a null check, so a null or differently typed value throws
        // here. The window index is read from the dispatcher when the callback runs, not when it
        // was built.
        val listener = value as MediaEventListener
        val windowIndex = (target as EventDispatcher).windowIndex
        val loadData = secondArg as MediaLoadInfo?
        listener.onMediaDataReported(windowIndex, firstArg as MediaPeriodKey?, loadData)
    }

    override fun create(
        rendererIndex: Int,
        group: MediaTrackGroup,
        formatSupport: IntArray
    ): ImmutableList<TextTrackCandidate> {
        val builder = ImmutableList.builder<TextTrackCandidate>()
        // Builds one candidate per track: a group of length 3 gives track indexes 0, 1 and 2. Each
        // candidate shares the same parameters and both strings but takes its own support value.
        // formatSupport must hold at least group.length entries, or indexing throws.
        for (trackIndex in 0 until group.length) {
            val support = formatSupport[trackIndex]
            val parameters = target as SelectionParameters?
            val firstLanguage = firstArg as String?
            val secondLanguage = secondArg as String?
            builder.add(
                TextTrackCandidate(rendererIndex, group, trackIndex, parameters, support, firstLanguage, secondLanguage)
            )
        }
        return builder.build()
    }

    override fun onPageFinished() {
        // firstArg is passed as the manager and secondArg as the activity, after the target view
        // wrapper.
        val manager = firstArg as BrazeInAppMessageManager?
        val activity = secondArg as Activity?
        BrazeInAppMessageManager.c(target as IInAppMessageViewWrapper?, manager, activity)
    }

    override fun execute(): Any? {
        // Whatever DefaultScheduler.a returns for the target, context and event becomes the
        // critical section's result.
        val transportContext = firstArg as TransportContext?
        val event = secondArg as EventInternal?
        return DefaultScheduler.a(target as DefaultScheduler?, transportContext, event)
    }

    override fun invoke(listener: Any?) {
        // Kind 5 takes the track-selection path and passes the listener last. Every other kind,
        // such as the 12 set by the secondary constructor, treats the listener as a
        // PlaybackAnalyticsListener and reports a load failure.
        if (kind == 5) {
            val selections = secondArg as TrackSelectionArray?
            val analyticsListener = listener as AnalyticsListener?
            DefaultAnalyticsCollector.f0(
                target as AnalyticsListener.EventTime?,
                firstArg as TrackGroupArray?,
                selections,
                analyticsListener
            )
        } else {
            (listener as PlaybackAnalyticsListener).onLoadFailed(
                target as PlaybackEventTime?,
                secondArg as MediaLoadInfo?,
                firstArg as IOException?
            )
        }
    }

    override fun onSuccess(result: Any?) {
        // The success result is taken as a config container and passed after the target, the
        // captured task and the subscriber.
        val subscriber = secondArg as RolloutsStateSubscriber?
        val container = result as ConfigContainer?
        RolloutsStateSubscriptionsHandler.a(
            target as RolloutsStateSubscriptionsHandler?,
            firstArg as Task<*>?,
            subscriber,
            container
        )
    }

    override fun then(task: Task<Any?>): Any? {
        // Kinds 6 and 7 each pick their own helper, and any other kind falls to the realtime
        // client. In every branch the completed task is passed last.
        when (kind) {
            6 -> {
                val cancelled = firstArg as AtomicBoolean?
                val tokenSource = secondArg as CancellationTokenSource?
                return CrashlyticsTasks.a(target as TaskCompletionSource<*>?, cancelled, tokenSource, task)
            }
            7 -> {
                val firstTask = firstArg as Task<*>?
                val secondTask = secondArg as Task<*>?
                return FirebaseRemoteConfig.h(target as FirebaseRemoteConfig?, firstTask, secondTask, task)
            }
            else -> {
                val firstTask = firstArg as Task<*>?
                val secondTask = secondArg as Task<*>?
                return ConfigRealtimeHttpClient.b(target as ConfigRealtimeHttpClient?, firstTask, secondTask, task)
            }
        }
    }

    override fun onFailure(e: IOException, call: HttpCall?) {
        // Kind 3 carries a pending report and any other kind a pending event. Both paths save the
        // unsent item to the backend's cache before forwarding the failure to the callback in
        // secondArg. A null secondArg only skips that forwarding.
        if (kind == 3) {
            val report = target as PendingReportDto
            val message = "Failed to send " + report.label
            // The report path writes its message only at DEBUG level, while the event path passes
            // it to SentryLogcatAdapter.e every time.
            if (LogConfig.level == LogLevel.DEBUG) {
                Log.d("PersistentCacheBackend", message)
            }
            ((firstArg as PersistentCacheBackend).cache as EventCache).saveReport(report)
            (secondArg as RequestCallback?)?.onFailure(e, call)
        } else {
            val event = target as PendingEventDto
            val message = "Failed to send " + event.label
            SentryLogcatAdapter.e("PersistentCacheBackend", message)
            ((firstArg as PersistentCacheBackend).cache as EventCache).saveEvent(event)
            (secondArg as RequestCallback?)?.onFailure(e, call)
        }
    }
}
