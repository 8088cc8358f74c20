/*
 * Bundles many unrelated single-argument callbacks into one function object: `kind` picks the
 * branch, and each branch casts the fixed `target` and the call argument `p1` to the types it
 * expects. If a kind is paired with the wrong target or argument, the cast fails with a
 * ClassCastException. The player-state branches read the current source id from a store and
 * dispatch speed, audio or subtitle change actions to it. The DRM branch holds the manager's lock
 * while it waits on a future, and the download branch spins until its helper is ready. Kinds with
 * no branch of their own format a map entry.
 */
package app.bitmovin.events

import Nc.A_2
import adevents.EventCallback
import adevents.EventHandler
import adevents.TrackSink
import analytics.AdClickedEvent
import app.player.DeferredPlayerAction
import android.util.Pair
import audio.CastAudioTrackManager
import binding.Bindable
import zalvilia.AdEventTarget
import zalvilia.DownloadFinishedEvent
import zalvilia.SourceErrorEvent
import com.google.common.util.concurrent.SettableFuture
import downloads.DownloadHelper
import errors.PlayerErrorCode
import errors.SourceErrorCode
import handlers.SourceEventHandler
import app.holder.TypedHolder
import app.analytics.dtos.HttpRequest
import httptracking.HttpRequestListener
import io.sentry.android.core.SentryLogcatAdapter
import java.net.URLEncoder
import java.util.concurrent.ExecutionException
import kotlin.jvm.internal.H_2
import kotlin.jvm.internal.I_2
import metrics.MetricsHelper
import app.playback.PlayerSource
import playbackstate.AudioTrackChanged
import playbackstate.SpeedChanged
import playbackstate.SubtitleTrackChanged
import zalvilia.PlayerStateEvent
import app.serializers.AdItemSerializer
import app.serializers.ScheduleSurrogate
import speed.PlaybackSpeedObserver
import subtitles.NoSubtitle
import subtitles.SubtitleTrackManager
import timing.TimeUnits
import tracks.TrackState

/**
 * `target` is fixed when the object is built and `kind` never changes, so every call on one
 * instance runs the same branch.
 */
class SwitchCallback(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Kind 4 wraps a lambda, and `invoke` then calls it and ignores its argument.
     */
    constructor(callback: () -> Any?) : this(callback, 4)

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            4 -> (target as Function0<*>).invoke()
            // The identity test prints the placeholder when an element is the collection itself,
            // instead of calling its own toString; a null element gives "null".
            18 -> if (p1 === target) "(this Collection)" else p1.toString()
            16 -> (p1 as Bindable).bindEventHandler(target as EventHandler)
            17 -> (p1 as Bindable).bindEventCallback(target as EventCallback)
            15 -> (p1 as Bindable).bindTrackSink(target as TrackSink)
            // Here `target` holds track ids, and the result is true when the track's id is among
            // them.
            5 -> (target as List<*>).contains((p1 as TrackState).id)
            // Tracks are matched by id, not by instance, and an empty list gives false.
            6 -> { val t = p1 as TrackState; val l = target as ArrayList<*>; if (l.isEmpty()) false else l.any { (it as TrackState).id == t.id } }
            14 -> {
                val keySetId = target as ByteArray
                val manager = p1 as C2.K_2
                // The lock on the manager is held across acquiring the session, posting the task,
                // waiting for it and the final `c()` call.
                synchronized(manager) {
                    val session: C2.k_2
                    try {
                        session = manager.a(1, C2.K_2.f, keySetId)
                    } catch (e: C2.j_2) {
                        // An acquisition failing with this cause counts as no remaining duration.
                        if (e.cause !is C2.F_2) {
                            // Only the one listed cause is turned into a zero result; any other
                            // failure propagates.
                            throw e
                        }
                        return Pair.create(0L, 0L)
                    }
                    val future = SettableFuture.create<Pair<Long, Long>>()
                    // The future goes to the task posted on `manager.d`, and `get` below blocks
                    // this thread until that future is set.
                    manager.d.post(C2.I_2(manager, future, session, 0))
                    try {
                        try {
                            // The pair taken from the future is the value of this whole branch.
                            future.get()
                        } catch (e: ExecutionException) {
                            throw IllegalStateException(e)
                        } catch (e: InterruptedException) {
                            throw IllegalStateException(e)
                        }
                    } finally {
                        // This runs whether `get` returned or threw, and it still runs inside the
                        // lock.
                        manager.c()
                    }
                }
            }
            3 -> {
                (target as TypedHolder).value
                // Form-style encoding, so "a b&c" becomes "a+b%26c".
                URLEncoder.encode(p1 as String, "UTF-8")
            }
            7 -> {
                val h = p1 as DownloadHelper
                var result: androidx.media3.common.a_2? = null
                // Wait up to five seconds for the download helper to finish preparing or fail.
                val start = System.currentTimeMillis()
                // Busy-waits, yielding each pass, until the helper is prepared or failed or until
                // 5000 ms have passed; after a timeout `isPrepared` is still false, so the else
                // branch runs and the result is null.
                while (!h.isPrepared && !h.isFailed && System.currentTimeMillis() - start < TimeUnits.secondsToMillis(5.0)) {
                    Thread.yield()
                }
                if (h.isPrepared) {
                    val helper = h.helper
                    if (helper != null) {
                        // A null `helper.a` gives zero periods, so the loop is skipped and the
                        // result stays null.
                        val periodCount = if (helper.a == null) {
                            0
                        } else {
                            q2.b_2.i(helper.f)
                            helper.i.size
                        }
                        // First format carrying s, taken from the first group that has one, of the first such period.
                        val formats = ArrayList<androidx.media3.common.a_2>()
                        for (period in 0 until periodCount) {
                            q2.b_2.i(helper.f)
                            val groups = helper.i[period]
                            val groupFormats = ArrayList<androidx.media3.common.a_2>()
                            for (groupIndex in 0 until groups.a) {
                                val group = groups.a(groupIndex)
                                // Index of the first format in the group whose `s` is not null.
                                val index = (0 until group.a).firstOrNull { group.d[it].s != null }
                                val format = if (index != null) group.d[index] else null
                                if (format != null) {
                                    groupFormats.add(format)
                                }
                            }
                            // Only the first matching group counts for each period.
                            val first = groupFormats.firstOrNull()
                            if (first != null) {
                                formats.add(first)
                            }
                        }
                        // Only the earliest period that has a match decides the result; if period
                        // 0 has none and period 1 has one in group 2, that format is returned.
                        result = formats.firstOrNull()
                    }
                } else {
                    (target as OfflineContentInfo).delegate
                    PlayerErrorCode.Companion
                }
                result
            }
            8 -> {
                val builder = p1 as qe.a_2
                (target as ScheduleSurrogate).schedule.forEachIndexed { i, _ ->
                    builder.a(i.toString(), AdItemSerializer.descriptor, emptyList(), false)
                }
            }
            2 -> {
                val req = target as HttpRequest
                val l = p1 as HttpRequestListener
                try {
                    // Holding the lock makes adding and trimming one step, so the queue never
                    // stays above `maxSize`; with `maxSize` 3 and three queued, a fourth drops the
                    // oldest.
                    synchronized(l.lock) {
                        l.requests.offer(req)
                        val requests = l.requests
                        val maxSize = l.maxSize
                        while (requests.size > maxSize) {
                            requests.poll()
                        }
                    }
                } catch (e: Exception) {
                    val message = "Exception happened while adding http request: " + e.message
                    SentryLogcatAdapter.e("HttpRequestTracking", message)
                }
                Unit
            }
            1 -> {
                val e = p1 as DownloadFinishedEvent
                val l = target as SourceEventHandler
                // The deferred action runs right away, on this thread.
                val action = DeferredPlayerAction(3, l, e)
                try {
                    action.invoke()
                } catch (exception: Exception) {
                    SentryLogcatAdapter.e("P6.b", "Exception occurred in SourceEvent.DownloadFinished", exception)
                }
                Unit
            }
            0 -> {
                val clicked = p1 as AdClickedEvent
                val tag = (target as AdEventTarget).sourceTag
                val sample = clicked.sample
                // A null sample leaves the event untouched.
                if (sample != null) {
                    val metadata = sample.metadata
                    metadata.sourceTag = tag
                    sample.counter = 1L
                    val timestamp = clicked.timestamp()
                    sample.timestamp = timestamp
                    // The mapped timestamp comes from the same timestamp passed through the
                    // metadata's mapping.
                    sample.mappedTimestamp = MetricsHelper.resolve(timestamp, metadata.mapping)
                }
                Unit
            }
            9 -> {
                val message = p1 as String
                val source = target as PlayerSource
                val code = SourceErrorCode.DrmConfigurationFailed
                // The incoming message is reported with the fixed DrmConfigurationFailed code.
                source.emitter.emit(SourceErrorEvent(code, message, null))
                Unit
            }
            10 -> {
                val changed = p1 as PlayerStateEvent
                val store = (target as PlaybackSpeedObserver).store
                // The cast throws if the current source id's value is not a String.
                val value = store.getPlaybackState().current.sourceId.value as String
                val speed = changed.state.playbackSpeed
                // Unlike the audio and subtitle branches, this dispatches on every event, even
                // when the speed has not changed.
                store.dispatch(SpeedChanged(value, speed))
                Unit
            }
            11 -> {
                val changed = p1 as PlayerStateEvent
                val newTrack = changed.state.audioTrack
                val target = target as CastAudioTrackManager
                // Dispatches only on a change, and updates the cached selection before
                // dispatching.
                if (newTrack != target.selectedTrack) {
                    target.selectedTrack = newTrack
                    val store = target.store
                    val value = store.getPlaybackState().current.sourceId.value as String
                    store.dispatch(AudioTrackChanged(value, newTrack))
                }
                Unit
            }
            12 -> {
                val projection = p1 as A_2
                target as I_2
                val variance = projection.a
                // A null variance is a star projection, shown as "*".
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.b
                    // An `I_2` type is rendered by `g(true)`; any other type uses toString.
                    val typeString = (type as? I_2)?.g(true) ?: type.toString()
                    // The switch map turns the variance ordinal into case 1 (the bare type), case
                    // 2 (an "in" prefix) or case 3 (an "out" prefix).
                    when (H_2.`$SwitchMap$Nc$B_2`[variance.ordinal]) {
                        1 -> typeString
                        2 -> "in $typeString"
                        3 -> "out $typeString"
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            13 -> {
                val changed = p1 as PlayerStateEvent
                val t = changed.state.subtitleTrack
                // `NoSubtitle.track` and null are both treated as null, so moving between them
                // dispatches nothing.
                val track = if (t == null || t == NoSubtitle.track) null else t
                val sht = target as SubtitleTrackManager
                if (track != sht.selected) {
                    sht.selected = track
                    val store = sht.store
                    val value = store.getPlaybackState().current.sourceId.value as String
                    store.dispatch(SubtitleTrackChanged(value, track))
                }
                Unit
            }
            else -> { val e = p1 as Map.Entry<*, *>; targetEntry(target, e) }
        }
}

private fun targetEntry(target: Any?, e: Map.Entry<*, *>): String {
    var key = e.key
    // Key and value are each compared with `target` by identity, so a map holding itself under key
    // "a" gives "a=(this Map)".
    if (key === target) key = "(this Map)"
    val ks = key.toString()
    val value = e.value
    val vs = if (value === target) "(this Map)" else value.toString()
    return "$ks=$vs"
}
