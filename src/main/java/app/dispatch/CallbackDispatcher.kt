/*
 * Adapts a single target object to many callback interfaces, so each callback method casts the
 * stored target to the type it needs and forwards the call to it. The type of the target must fit
 * the method that is called, or the cast throws ClassCastException. Both properties are fixed at
 * construction. The kind number chooses a branch in execute, postRequestEvent and logMessage.
 * loadRules is the only long path: it parses a weight file, renames the weights, builds a
 * RuleModel and then loads or downloads one rule file for each pending task.
 */
package app.dispatch

import adlist.AdItemListSurrogate
import adlist.AdListHolder
import adplayback.AdEventSource
import android.view.Display
import androidx.activity.result.ActivityResult
import androidx.credentials.playservices.HiddenActivity
import androidx.media3.common.a_2
import app.support2.PlayerAdSupport
import app.ui.touch.AdEventCallbacks
import buffers.BufferConsumer
import buffers.ByteArrayBuffer
import cache.CacheProgressListener
import codec.CodecInfo
import codec.CodecScorer
import codec.CodecSelector
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.tasks.OnSuccessListener
import consumers.ValueConsumer
import download.FileCallback
import download.FileDownloadTask
import encoding.TextCharsets
import errors.ErrorCategory
import errors.Severity
import events.AdDiscardedEvent
import events.DownloadFinishedEvent
import events.LogMessageEvent
import events.RequestFinishedEvent
import handlers.SuccessHandler
import io.sentry.instrumentation.file.SentryFileInputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import levels.LevelMapper
import media.source.SourceFactoryDependencies
import media.source.SourceFactoryPair
import messaging.LogLevel
import messaging.MessageLogger
import messaging.MessageSink
import offline.DownloadJob
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util
import org.json.JSONObject
import playlist.PlaylistParserFactory
import playlist.PlaylistTracker
import playlist.PlaylistTrackerFactory
import requests.RequestRecord
import results.ResultCallback
import rulehandlers.RuleFileCallback
import rules.RuleFiles
import rules.RuleModel
import rules.RuleTask
import rules.Tensor
import safety.CrashGuard
import scopes.ClassLoaderScope
import slots.ContentSlot
import sources.SourceFactory
import sources.WrappedSourceFactory
import subscription2.ErrorEmitter
import subscription2.EventEmitterImpl
import tracking.DualPlaylistTracker
import tracks.BufferDispatcher
import tracks.TrackOutputSink

class CallbackDispatcher(
    val target: Any,
    val kind: Int
) : CacheProgressListener,
    FileCallback,
    CodecScorer,
    ValueConsumer,
    PlaylistTrackerFactory,
    MessageSink,
    OnSuccessListener<Any?>,
    ResultCallback,
    EventListener.Factory,
    MessageLogger,
    BufferConsumer,
    SynchronizationGuard.CriticalSection<Any?>,
    BinarySearchSeeker.SeekTimestampConverter,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    VideoFrameReleaseHelper.DisplayHelper.Listener {

    /**
     * Stores the holder as the target with kind 9. Kind 9 matches none of the numbered cases in
     * the when blocks, so those methods take their else branch.
     */
    constructor(holder: AdListHolder, surrogate: AdItemListSurrogate) : this(holder, 9)

    override fun accept(value: Any?) {
        // The target must be a ClassLoaderScope, and each accepted value is appended to it.
        val list = target as ClassLoaderScope
        list.add(value)
    }

    override fun create(call: Call): EventListener {
        // Returns the same target listener for every call, so all calls share one listener.
        val listener = target as EventListener
        Util.a
        return listener
    }

    override fun onActivityResult(result: Any?) {
        val cb = target as ContentSlot
        // The result must be an ActivityResult, or the cast throws before the slot is invoked.
        cb.invoke(result as ActivityResult)
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)
    }
    override fun onProgress(
        requestLength: Long,
        bytesCached: Long,
        newBytesCached: Long
    ) {
        // Percent is bytesCached * 100 / requestLength: 50 of 200 bytes gives 25.0. A length of -1
        // or 0 gives -1.0 and avoids dividing by zero. With a null listener, nothing is reported.
        val callback = (target as DownloadJob).progressListener
        callback?.onProgress(requestLength, bytesCached, if (requestLength == -1L || requestLength == 0L) -1.0f else (bytesCached * 100f / requestLength))
    }

    override fun applyEvent(
        value: Long,
        playbackState: ByteArrayBuffer
    ) {
        val callbacks = target as AdEventCallbacks
        // The target's items array is handed over as track output sinks, and the value and buffer
        // are dispatched to them.
        BufferDispatcher.dispatch(value, playbackState, callbacks.items as Array<TrackOutputSink>)
    }

    override fun timeUsToTargetTime(value: Long): Long {
        // Answers with the FLAC metadata's sample number for the given value, so the seeker
        // compares in that unit.
        return (target as FlacStreamMetadata).getSampleNumber(value)
    }

    override fun postMessage(
        level: Severity,
        message: String
    ) {
        // Wraps the level and text in a LogMessageEvent and publishes it on the dependencies'
        // emitter.
        val emitter = (target as SourceFactoryDependencies).eventEmitter
        emitter.publish(
            LogMessageEvent(
                level,
                message
            )
        )
    }

    override fun getScore(
        value: Any?
    ): Int {
        val info = value as CodecInfo
        val format = target as a_2
        val mimeType = info.mimeType
        // The codec's mime type matches if it equals the format's own field or CodecSelector's
        // alternative mime type for that format.
        val mimeTypeMatches = mimeType == format.o || mimeType == CodecSelector.alternativeMimeType(format)
        // The score is binary: 1 only when the mime type matches and both support checks pass,
        // otherwise 0.
        return if (mimeTypeMatches && info.supportsFormat(format, false) && info.supportsFormatFully(format)) 1 else 0
    }

    override fun loadRules(file: File) {
        // The target is the list of pending rule tasks to resolve after the model loads.
        val downloadRequests = target as ArrayList<RuleTask>
        RuleModel.keyMapping
        // The file holds a little-endian header length, a JSON object mapping each weight
        // name to its shape, then the little-endian float values in sorted name order.
        val rawRules: HashMap<String, Tensor>? = run parse@{
            // If CrashGuard marks RuleFiles as disabled, parsing yields null and no task is
            // processed.
            if (CrashGuard.isDisabled(RuleFiles::class.java)) return@parse null
            try {
                val stream = SentryFileInputStream.Factory.create(FileInputStream(file), file)
                // The available byte count is taken as the file size, and the whole file is read
                // into one array.
                val available = stream.available()
                val dataStream = DataInputStream(stream)
                val bytes = ByteArray(available)
                dataStream.readFully(bytes)
                dataStream.close()
                // A file shorter than 4 bytes cannot hold the header length.
                if (available < 4) return@parse null
                val header = ByteBuffer.wrap(bytes, 0, 4)
                header.order(ByteOrder.LITTLE_ENDIAN)
                val jsonLength = header.getInt()
                // The float data starts after the 4-byte header and the JSON text: a JSON length
                // of 60 puts the first float at byte 64.
                var offset = jsonLength + 4
                if (available < offset) return@parse null
                val info = JSONObject(String(bytes, 4, jsonLength, TextCharsets.DEFAULT))
                val names = info.names()
                val count = names.length()
                val keys = arrayOfNulls<String>(count)
                for (i in 0 until count) {
                    keys[i] = names.getString(i)
                }
                // Sorting the names makes blocks be read in sorted order, which matches how the
                // file lays them out.
                if (count > 1) {
                    Arrays.sort(keys)
                }
                val weights = HashMap<String, Tensor>()
                for (key in keys) {
                    if (key == null) continue
                    val shapeArray = info.getJSONArray(key)
                    val rank = shapeArray.length()
                    val shape = IntArray(rank)
                    // The element count is the product of the dimensions: shape [3, 4] gives 12
                    // floats, or 48 bytes. A shape with no dimensions gives 1.
                    var size = 1
                    for (i in 0 until rank) {
                        shape[i] = shapeArray.getInt(i)
                        size *= shape[i]
                    }
                    val byteCount = size * 4
                    val end = offset + byteCount
                    // If any block runs past the end of the file, the whole file is rejected, not
                    // only that weight.
                    if (end > available) return@parse null
                    val data = ByteBuffer.wrap(bytes, offset, byteCount)
                    data.order(ByteOrder.LITTLE_ENDIAN)
                    val tensor = Tensor(shape)
                    data.asFloatBuffer().get(tensor.data, 0, size)
                    weights[key] = tensor
                    // The next weight's block begins where this one ended.
                    offset = end
                }
                weights
            } catch (e: Exception) {
                null
            } catch (e: Throwable) {
                CrashGuard.report(RuleFiles::class.java, e)
                null
            }
        }
        // Renames the parsed weights by the model's key mapping; an entry mapped to null drops all.
        val mappedRules: HashMap<String, Tensor>? = run map@{
            if (rawRules == null) return@map null
            val result = HashMap<String, Tensor>()
            // If the mapping is disabled or fails to load, the failure is reported and the weights
            // keep their parsed names.
            val mapping: Map<String, String>? = if (!CrashGuard.isDisabled(RuleModel::class.java)) {
                try {
                    RuleModel.keyMapping
                } catch (e: Throwable) {
                    CrashGuard.report(RuleModel::class.java, e)
                    null
                }
            } else {
                null
            }
            for ((name, tensor) in rawRules) {
                var key = name
                if (mapping != null && mapping.containsKey(name)) {
                    // A name that is missing from the mapping keeps its own key. If two names map
                    // to the same key, the one iterated later overwrites the other.
                    key = mapping[name] ?: return@map null
                }
                result[key] = tensor
            }
            result
        }
        val model: RuleModel? = if (mappedRules != null) {
            try {
                // If RuleModel rejects the weights with an exception, the model is null and no
                // task is processed.
                RuleModel(mappedRules)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (model != null) {
            val iterator =  downloadRequests.iterator()
            while (iterator.hasNext()) {
                val request = iterator.next()
                // The local file name joins the name and version: name "intent" with version 3
                // gives "intent_3_rule" in the rules directory.
                val name = "${request.name}_${request.version}_rule"
                val callback = RuleFileCallback(1, request, model)
                val destination = File(RuleFiles.directory(), name)
                val url = request.url
                // An existing file, or a task with no URL, goes straight to the callback.
                // Otherwise the download task fetches the file to that destination and then hands
                // it to the callback.
                if (url == null || destination.exists()) callback.loadRules(destination) else FileDownloadTask(url, destination, callback).execute()

            }
        }
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        // Passes the target helper and the new display to the helper's static handler.
        VideoFrameReleaseHelper.a(target as VideoFrameReleaseHelper, display)
    }

    override fun execute(): Any? {
        // Runs inside the synchronization guard. Kind 23 cleans the event store, 24 loads client
        // metrics, 25 runs the uploader step, and any other kind runs the work initializer step.
        return when(kind) {
            23 -> (target as EventStore).cleanUp()
            24 -> (target as ClientHealthMetricsStore).loadClientMetrics()
            25 -> Uploader.c(target as Uploader)
            else -> WorkInitializer.a(target as WorkInitializer)
        }
    }
    fun postRequestEvent(
        event: RequestRecord
    ) {
        // Kind 7 emits RequestFinishedEvent and every other kind publishes DownloadFinishedEvent,
        // with the same fields in both. The resolved URL is null when it equals the original URL.
        // The duration is the time difference divided by 1000: start 1000 and end 3500 give 2.5.
        when(kind) {
            7 -> {
                (target as EventEmitterImpl).emit(
                    RequestFinishedEvent(
                        event.type,
                        event.url,
                        if (event.resolvedUrl == event.url) null else event.resolvedUrl,
                        (event.endTime - event.startTime) / 1000.0,
                        event.status,
                        event.length,
                        event.completed
                    )
                )
            }
            else -> {
                (target as ErrorEmitter).publish(
                    DownloadFinishedEvent(
                        event.type,
                        event.url,
                        if (event.resolvedUrl == event.url) null else event.resolvedUrl,
                        (event.endTime - event.startTime) / 1000.0,
                        event.status,
                        event.length,
                        event.completed
                    )
                )
            }
        }
    }

    override fun logMessage(
        level: LogLevel,
        message: String
    ) {
        // Kind 20 ignores the level and reports an ad-discarded event with the general advertising
        // category. Other kinds convert the level with LevelMapper and forward it to a MessageSink
        // target, which may be another dispatcher.
        when(kind) {
            20 -> (target as AdEventSource).emitter.emit(AdDiscardedEvent(ErrorCategory.AdvertisingGeneral, message))
            else -> (target as MessageSink).postMessage(LevelMapper.toSeverity(level), message)
        }
    }

    override fun onSuccess(result: Any?) {
        // Every kind reaches the same call: the target SuccessHandler receives the result
        // unchanged.
        when(kind) {
            10, 11, 12 -> {
                HiddenActivity.c
                (target as SuccessHandler).invoke(result)
            }
            else -> {
                HiddenActivity.c
                (target as SuccessHandler).invoke(result)
            }
        }
    }

    override fun createPlaylistTracker(
        dataSourceFactory: SourceFactory,
        loadErrorHandlingPolicy: PlayerAdSupport,
        playlistParserFactory: PlaylistParserFactory
    ): PlaylistTracker {
        // The target supplies both factories, and each is wrapped with mode 0. A null secondary
        // factory throws NullPointerException at the !! check.
        val factories = target as SourceFactoryPair
        val primary = WrappedSourceFactory(factories.primaryFactory, 0)
        val secondary = WrappedSourceFactory(factories.secondaryFactory!!, 0)
        // The tracker is built from the two wrapped factories plus the caller's error policy and
        // parser factory.
        return DualPlaylistTracker(primary, secondary, loadErrorHandlingPolicy, playlistParserFactory)
    }
}
