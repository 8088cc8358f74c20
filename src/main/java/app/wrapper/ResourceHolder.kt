/*
 * Wraps one delegate object and exposes it through many unrelated interfaces: subtitle parsing, a
 * single-segment index, lazy-list scrolling, URL parameters, image and hardware-bitmap checks,
 * locking, billing results and a cache directory. Each constructor sets an integer `kind` and
 * stores a `payload`. Each method then casts `payload` to the one type it needs and forwards to
 * it. Only the methods that match the constructor used will work; the others throw
 * ClassCastException on their cast. The file-cache helpers are linked: `writeTempFile` and
 * `findCachedFile` both name files with `cacheFileName` and place them in `cacheDir`, and
 * `cacheDir` needs a CallbackDispatcher payload.
 */
package app.wrapper

import androidx.media3.common.C
import activityresult.ActivityResultHandler

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.util.Base64
import android.util.SparseArray
import android.view.accessibility.AccessibilityNodeInfo

import androidx.activity.result.ActivityResult
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.media3.common.Format

import bitmaps.BitmapUtils

import capabilities.CapabilityFlags

import classdata.ClassDataEntry
import classdata.ClassDataSource

import coil.memory.MemoryCache

import collection.NodeVector

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb

import common.GamingDialogAction
import common.LogSink
import common.UriUtils

import coordinates.CoordinatesRef

import cues.CueBuilder
import cues.SubtitleCue

import dashindex.SegmentIndex

import dashmanifest.SegmentUri

import deferreds.PendingResult

import descriptors.ClassDescription
import descriptors.FragmentProvider
import descriptors.FragmentProviders

import deserialized.DeserializedFragment

import fragments.PackageFragmentSource

import hardwarebitmap.DescriptorCounter
import hardwarebitmap.HardwareBitmapPolicy

import imagedecoding.DecoderFactory

import io.sentry.instrumentation.file.SentryFileOutputStream

import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.locks.Lock

import javafragments.FragmentEntry

import app.dispatch2.BoxConstraints

import lazylayout.AnimateScrollScope

import lazylist.ItemInfo
import lazylist.LazyState
import lazylist.MeasuredItem

import app.di.LiveSourceFactoryImpl

import locking.Lockable

import lookup.LookupSource

import app.dispatch.CallbackDispatcher

import lrucache.BoundedStore

import mediautil.Checks
import mediautil.MediaUtil
import mediautil.ParsableBytes
import mediautil.ResultConsumer

import memorycache.CachedValue
import memorycache.StrongCache
import memorycache.WeakCache

import mime.MimeTypeChecks

import N.L_2

import naming.ClassIdentifier

import navigation.RouteController

import playback.PlaybackPlayer

import pointerchanges.PointerChangeMap

import pointerinput.PointerEventBatch
import pointerinput.PointerNode

import queries.QueryOutcome
import queries.QueryResult

import reflection.ReflectedClass

import sdk.SdkSettings

import selection.SelectionAdjustment

import app.dimension.PixelDimension
import sizing.TargetSize

import strings.StringJoin

import subtitles.CueParser
import subtitles.ParseOptions
import subtitles.TimedCues

import textinput.HandleMode

import textrange.TextRangeOps

import urlparams.EncodedValuesBuilder
import urlparams.QueryParametersBuilder
import urlparams.UrlCodec

import valuesext.BuilderViews

import valuesview.StringValuesView

import webvtt.CueInfoBuilder
import webvtt.CueParserUtils

/**
 * Which of these interfaces a given instance can serve depends only on the runtime type of
 * `payload`, so callers must pair each instance with the methods that match its constructor.
 */
class ResourceHolder : SegmentIndex,
    AnimateScrollScope,
    CueParser,
    StrongCache,
    ActivityResultHandler,
    DecoderFactory,
    ClassDataSource,
    QueryParametersBuilder,
    Shape,
    Lockable,
    HardwareBitmapPolicy {

    /**
     * Tag set by every constructor. Within this class it is read only by the Int constructor's
     * `when` and by `toString`, where 23 means the payload is a ComponentName.
     */
    val kind: Int
    /**
     * The single delegate shared by all methods. The methods use hard `as` casts, so a payload of
     * another type fails at the first call rather than returning null.
     */
    var payload: Any? = null

    /**
     * Only `kind` is set here and `payload` stays null, so every delegating method fails on this
     * instance until a payload is assigned.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(params: BillingParams) {
        kind = 13
        // `params.data` must be a `zzai` instance, or this constructor throws ClassCastException.
        payload = params.data as zzai
    }

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    constructor(file: File) {
        kind = 17
        // Wraps the file in the LiveSourceFactoryImpl that `write` later casts back and writes
        // through.
        payload = LiveSourceFactoryImpl(file, 24)
    }

    constructor(player: PlaybackPlayer) {
        kind = 29
        payload = player
    }

    constructor(encodedParametersBuilder: EncodedValuesBuilder) {
        kind = 21
        payload = encodedParametersBuilder
    }

    /**
     * Builds a dialog URI from the action and parameters. A null Bundle is replaced by an empty
     * one, so `buildUri` always receives parameters.
     */
    constructor(action: String?, parameters: Bundle?) {
        kind = 25
        val params = parameters ?: Bundle()
        val gamingActions = GamingDialogAction.values().map { it.rawValue }
        // If the action equals the raw value of any GamingDialogAction, the authority is "fb.gg"
        // and the path is the action followed by "/dialog/". Otherwise the path is the SDK's Graph
        // API version, then "/dialog/", then the action, on the SDK dialog authority. A null
        // action matches no raw value unless one of them is null.
        payload = if (gamingActions.contains(action)) {
            UriUtils.buildUri(
                String.format("%s", "fb.gg"),
                action + "/dialog/",
                params
            )
        } else {
            UriUtils.buildUri(
                UriUtils.dialogAuthority(),
                SdkSettings.graphApiVersion() + "/dialog/" + action,
                params
            )
        }
    }

    constructor(lock: Lock) {
        kind = 24
        payload = lock
    }

    constructor(kind: Int) {
        this.kind = kind
        // The payload type is chosen from the kind. For example, kind 9 gets an empty SparseArray,
        // while any unlisted kind, such as 0, gets a NodeVector with 16 empty slots; that
        // NodeVector is what the pointer-dispatch methods cast to.
        payload = when (kind) {
            8 -> BoundedStore(5, 1.0f, false)
            9 -> SparseArray<Any>()
            10 -> ParsableBytes()
            15 -> SelectionAdjustment(10)
            else -> NodeVector(arrayOfNulls<PointerNode>(16))
        }
    }

    constructor(navController: RouteController) {
        kind = 3
        payload = navController
    }

    /**
     * Resolves a reflected class to a description. A nested class is found by first resolving its
     * declaring class recursively, then looking up its short name in that class's inner-classes
     * scope. For example, `A.B` resolves `A` first and then looks up "B". If any outer level fails
     * to resolve, the result is null.
     */
    fun findClass(reflectedClass: ReflectedClass): ClassDescription? {
        val fqName = reflectedClass.fqName()
        val outerClass = reflectedClass.type.declaringClass?.let {
            ReflectedClass(it)
        }
        if (outerClass != null) {
            return findClass(outerClass)?.innerClassesScope()?.findClassifier(
                reflectedClass.shortName(),
                LookupSource.FROM_JAVA_LOADER
            ) as? ClassDescription
        }
        // Only the first fragment of the parent package is consulted. A package with no fragments
        // gives null.
        val fragment = (payload as PackageFragmentSource)
            .fragmentsFor(fqName.parent())
            .firstOrNull() as FragmentEntry?
        return fragment?.components?.classLookup?.resolveClass(
            reflectedClass.shortName(),
            reflectedClass
        )
    }

    /**
     * Only image MIME types are handled. A null or non-image type gives create(0, 0, 0, 0).
     */
    fun supportsFormat(format: Format): Int {
        val mimeType = format.o
        if (mimeType != null && MimeTypeChecks.isImage(mimeType)) {
            val sdkInt = MediaUtil.sdkInt
            // AVIF is accepted only from SDK 34 and HEIC/HEIF only from SDK 26. Below those
            // levels, the `when` branch does nothing and control falls through to create(1, …).
            // For example, "image/avif" on SDK 33 gives 1, as does an unlisted type such as
            // "image/gif".
            when (format.o) {
                "image/avif" -> if (sdkInt >= 34) {
                    return CapabilityFlags.create(4, 0, 0, 0)
                }
                "image/heic", "image/heif" -> if (sdkInt >= 26) {
                    return CapabilityFlags.create(4, 0, 0, 0)
                }
                "image/jpeg", "image/webp", "image/bmp", "image/png" ->
                    return CapabilityFlags.create(4, 0, 0, 0)
            }
            return CapabilityFlags.create(1, 0, 0, 0)
        }
        return CapabilityFlags.create(0, 0, 0, 0)
    }

    /**
     * Recomputes the selection as if the handle were dragged to `position`. An empty resulting
     * range switches the handles to Cursor mode, and any other range switches them to Selection
     * mode. The payload must be an L_2 for both calls.
     */
    fun updateHandleState(
        value: BoxConstraints,
        position: Long,
        isStartHandle: Boolean,
        adjustment: SelectionAdjustment
    ) {
        val mode = if (TextRangeOps.isCollapsed(
                L_2.adjustSelection(payload as L_2, value, position, isStartHandle, false, adjustment, false)
            )
        ) HandleMode.Cursor else HandleMode.Selection
        (payload as L_2).applyHandleMode(mode)
    }

    /**
     * Copies the stream into a temp-named file in the cache directory; the `true` flag adds
     * ".temp" before the extension. An existing file of that name is truncated by
     * FileOutputStream. The output is closed by `use` and the input by `finally`, including when
     * the copy throws.
     */
    @Throws(IOException::class)
    fun writeTempFile(
        str: String,
        inputStream: InputStream,
        extension: CacheFileType
    ): File {
        val file = File(cacheDir(), cacheFileName(
            str,
            extension,
            true
        ))
        try {
            val fileOutputStream = FileOutputStream(file)
            val output = SentryFileOutputStream.Factory.create(fileOutputStream, file)

            output.use {
                val buffer = ByteArray(1024)
                var read: Int
                // `also` stores the count into `read` before the comparison. -1 marks end of
                // stream, and each pass writes only the `read` bytes actually filled.
                while (
                    inputStream.read(buffer).also { read = it } != -1
                ) {
                    output.write(
                        buffer,
                        0,
                        read
                    )
                }
                output.flush()
            }
        } finally {
            inputStream.close()
        }

        return file
    }

    override fun cueReplacementBehavior(): Int {
        return 2
    }

    /**
     * Checks every fragment of the class's package. Only deserialized fragments are searched, and
     * the first non-null entry is returned, so when duplicates exist the order given by
     * `collectFragments` decides which one wins.
     */
    override fun findClassData(classId: ClassIdentifier): ClassDataEntry? {
        val packageName = classId.packageFqName()
        val scopes =
            FragmentProviders.collectFragments(payload as FragmentProvider, packageName)

        for (scope in scopes) {
            if (scope is DeserializedFragment) {
                val result = scope.classDataFinder.findClassData(classId)
                if (result != null) return result
            }
        }

        return null
    }

    override fun itemCount(): Int {
        // This is the total item count of the list, not the number of visible items.
        return (payload as LazyState).layoutInfo().totalItemsCount
    }

    override fun trimMemory(level: Int) { }

    /**
     * Names are encoded with the `false` flag and values with `true` before storing. `getAll` and
     * `names` therefore decode on the way out.
     */
    override fun appendAll(name: String, values: List<String>) {
        val normalizedName = UrlCodec.encode(name, false)
        val normalizedValues = values.map {
            UrlCodec.encode(it, true)
        }
        (payload as EncodedValuesBuilder).appendAll(normalizedName, normalizedValues)
    }

    /**
     * Extracts a billing response code from the result intent and sends it, with the intent's
     * extras, to the activity's receiver `d` when one is set. A log line is written when either
     * the activity result or the billing code is not OK. On every path that does not throw, the
     * proxy activity is then finished.
     */
    override fun onResult(value: Any?) {
        val result = value as ActivityResult
        val activity = payload as ProxyBillingActivityV2
        val data = result.data
        val responseCode = zzb.zze(data, "ProxyBillingActivityV2").a
        val receiver = activity.d
        if (receiver != null) {
            receiver.send(responseCode, data?.extras)
        }

        val resultCode = result.resultCode
        if (resultCode != Activity.RESULT_OK || responseCode != BillingResponseCode.OK) {
            zzb.zzk(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode"
            )
        }

        activity.finish()
    }

    /**
     * Shared across instances through the DescriptorCounter lock. `checkCount++` compares the old
     * value, so after a reset 30 calls return the cached answer and the 31st recounts, unless 30
     * seconds of uptime have passed first.
     */
    override fun allowHardwareWorkerThread(): Boolean {
        val logger = payload as LogSink?
        synchronized(DescriptorCounter) {

            // Recount open descriptors every 30 calls or after 30 seconds
            if (DescriptorCounter.checkCount++ >= 30 || SystemClock.uptimeMillis() > DescriptorCounter.lastCheckTime + 30_000) {
                DescriptorCounter.checkCount = 0
                DescriptorCounter.lastCheckTime =
                    SystemClock.uptimeMillis()

                // The count is the number of entries in the descriptor directory. If the listing
                // returns null, the count is 0 and bitmaps stay allowed.
                val fdCount =
                    (DescriptorCounter.fdDirectory.list()
                        ?: emptyArray<String>())
                        .size

                // For example, 799 open descriptors allow hardware bitmaps and 800 do not.
                DescriptorCounter.hasAvailable =
                    fdCount < 800

                // A warning is logged only when the limit is reached, a logger exists and its
                // level is 5 or lower.
                if (!DescriptorCounter.hasAvailable && logger != null && logger.level <= 5) {
                    LogSink.log(
                        5,
                        "FileDescriptorCounter",
                        "Unable to allocate more hardware bitmaps. Number of used file descriptors: $fdCount",
                        null
                    )
                }
            }

            return DescriptorCounter.hasAvailable
        }
    }

    /**
     * Size, layout direction and density are ignored, so the shape is always the stored path,
     * whatever the bounds.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        return Outline.Generic(payload as Path)
    }

    override fun entries(): Set<Map.Entry<String, List<String>>> {
        return (BuilderViews.asValues(payload as EncodedValuesBuilder) as StringValuesView).entries()
    }

    /**
     * This strong layer never keeps anything, so every read misses. `set` forwards to the weak
     * cache instead.
     */
    override fun get(key: MemoryCache.Key): CachedValue? {
        return null
    }

    override fun set(
        key: MemoryCache.Key,
        bitmap: Bitmap,
        extras: Map<String, Any>) {
        // The bitmap's allocation byte count is passed to the weak cache as the entry's size.
        val size = BitmapUtils.allocationByteCount(bitmap)
        (payload as WeakCache).set(key, bitmap, extras, size)
    }

    /**
     * The index models a single segment. This and the methods below give segment 0, starting at
     * time 0 and spanning the whole period, with the payload as its URL.
     */
    override fun getAvailableSegmentCount(
        periodDurationUs: Long,
        nowUnixTimeUs: Long
    ): Long {
        return 1
    }

    override fun getDurationUs(
        segmentNum: Long,
        periodDurationUs: Long
    ): Long {
        return periodDurationUs
    }

    override fun getFirstAvailableSegmentNum(
        periodDurationUs: Long,
        nowUnixTimeUs: Long
    ): Long {
        return 0
    }

    override fun getFirstSegmentNum(): Long {
        return 0
    }

    override fun getNextSegmentAvailableTimeUs(
        periodDurationUs: Long,
        nowUnixTimeUs: Long
    ): Long {
        // Unset time
        return C.TIME_UNSET
    }

    override fun getSegmentCount(periodDurationUs: Long): Long {
        return 1
    }

    override fun getSegmentNum(
        timeUs: Long,
        periodDurationUs: Long
    ): Long {
        return 0
    }

    /**
     * The same URI is returned for any segment number.
     */
    override fun getSegmentUrl(segmentNum: Long): SegmentUri {
        return payload as SegmentUri
    }

    override fun getTimeUs(segmentNum: Long): Long {
        return 0
    }

    /**
     * A list with no visible items gives 0, the same value as when item 0 is the last visible
     * item.
     */
    override fun lastVisibleItemIndex(): Int {
        val stops = (payload as LazyState).layoutInfo().visibleItems
        val lastStop = (stops as List<*>).lastOrNull() as ItemInfo?

        return if (lastStop != null) (lastStop as MeasuredItem).index else 0
    }

    /**
     * The name is encoded the same way `append` encodes it, so "a b" here finds values added under
     * "a b". An absent name gives null rather than an empty list.
     */
    override fun getAll(name: String): List<String>? {
        val normalizedName = UrlCodec.encode(name, false)
        val raw = (payload as EncodedValuesBuilder).getAll(normalizedName)

        return raw?.map { UrlCodec.decode(it, alwaysQueryComponent = true) }
    }

    override fun isExplicit(): Boolean {
        return true
    }

    override fun snapToItem(index: Int, scrollOffset: Int) {
        (payload as LazyState).snapToItem(index, scrollOffset)
    }

    /**
     * Returns the target's offset when it is visible. Otherwise the distance is estimated as
     * (average visible size + spacing) × item difference − current offset. For example, visible
     * sizes 100, 120 and 110 average to 110 (integer division), and spacing 10 makes a step of
     * 120. With target 10, first visible item 4 and offset 30, the result is 6 × 120 − 30 = 690.
     * An empty visible list gives 0.
     */
    override fun calculateDistanceTo(f: Int): Float {
        val paragraph = (payload as LazyState).layoutInfo()
        val stops = paragraph.visibleItems as List<*>
        if (stops.isEmpty()) return 0f

        val targetStop =
            stops.find {
                (it as MeasuredItem).index == f
            } as ItemInfo?

        return if (targetStop == null) {
            // Estimate from the average visible item size
            val fallbackQuads =
                stops.sumOf {
                    (it as MeasuredItem).mainAxisSize
                } / stops.size + paragraph.itemSpacing

            ((f - firstVisibleItemIndex()) * fallbackQuads).toFloat() - firstVisibleItemScrollOffset()
        } else {
            (targetStop as MeasuredItem).offset.toFloat()
        }
    }

    /**
     * Both sides must be over 100 px. A side that is not a pixel dimension counts as Int.MAX_VALUE
     * and passes. For example, 100×500 gives false, and 101 by a non-pixel height gives true.
     */
    override fun allowHardwareMainThread(size: TargetSize): Boolean {
        val width = size.width
        val height = size.height

        return (if (width is PixelDimension) width.px else Int.MAX_VALUE) > 100 &&
            (if (height is PixelDimension) height.px else Int.MAX_VALUE) > 100
    }

    override fun lock() {
        (payload as Lock).lock()
    }

    /**
     * Reads the range as a run of boxes, each with a 4-byte size that includes the 8-byte header
     * and a 4-byte type. Any top-level box other than a cue box is skipped. All cues go into one
     * TimedCues with unset start and end times. A header with fewer than 8 bytes left fails the
     * argument check.
     */
    override fun parse(
        data: ByteArray, offset: Int, length: Int,
        outputOptions: ParseOptions,
        output: ResultConsumer
    ) {
        val parsable = payload as ParsableBytes
        // The buffer limit is set to `offset + length` so bytes past the range are never read;
        // reading then starts at `offset`.
        parsable.reset(data, offset + length)
        parsable.setPosition(offset)
        val boxes = mutableListOf<SubtitleCue>()
        while (parsable.bytesLeft() > 0) {
            Checks.checkArgument(parsable.bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.")

            val topLevelSize = parsable.readInt()
            // 'vttc' box
            if (parsable.readInt() == 1987343459) {
                var text: CharSequence? = null
                var remainingCueBoxBytes = topLevelSize - 8
                var cueHeaderBuilder: CueBuilder? = null
                while (remainingCueBoxBytes > 0) {
                    Checks.checkArgument(remainingCueBoxBytes >= 8, "Incomplete vtt cue box header found.")
                    val boxSize = parsable.readInt()
                    val boxType = parsable.readInt()
                    remainingCueBoxBytes -= 8
                    val payloadLength = boxSize - 8
                    // The string is decoded without moving the position, so the `skipBytes` after
                    // it is what advances past the payload.
                    val boxData =
                        String(
                            parsable.data,
                            parsable.position,
                            payloadLength,
                            StandardCharsets.UTF_8
                        )
                    parsable.skipBytes(payloadLength)
                    remainingCueBoxBytes -= payloadLength

                    // 'sttg' holds the settings, 'payl' the text
                    if (boxType == 1937011815) {
                        val infoBuilder = CueInfoBuilder()
                        CueParserUtils.parseSettings(
                            boxData,
                            infoBuilder
                        )
                        cueHeaderBuilder = infoBuilder.toCueBuilder()
                    } else if (boxType == 1885436268) {
                        text = CueParserUtils.parseText(null, boxData.trim { it <= ' ' }, emptyList())
                    }
                }
                // A cue with no text box still yields a cue, with empty text. Without a settings
                // box, a default builder is used.
                if (text == null) {
                    text = ""
                }
                if (cueHeaderBuilder != null) {
                    cueHeaderBuilder.text = text
                    boxes += cueHeaderBuilder.build()
                } else {
                    boxes +=
                        CueInfoBuilder().apply {
                            this.text = text
                        }.toCueBuilder().build()
                }
            } else {
                parsable.skipBytes((topLevelSize - 8))
            }
        }
        output.accept(TimedCues(boxes, C.TIME_UNSET, C.TIME_UNSET))
    }

    /**
     * Null data clears the stored data. Otherwise the stream holds an int 0, then the length of
     * the Base64 bytes, then those bytes; the length includes the line break that DEFAULT appends.
     * The backup file is deleted only after a successful close. On any failure the stream is
     * closed quietly, the error is rethrown and the backup remains.
     */
    @Throws(IOException::class)
    fun write(data: ByteArray?) {
        val liveSourceFactoryImpl =
            payload as LiveSourceFactoryImpl

        if (data == null) {
            liveSourceFactoryImpl.clear()
            return
        }

        var dataOutputStream: DataOutputStream? =
            null
        try {
            // A zero header, then the length and bytes of the Base64 form
            dataOutputStream = DataOutputStream(
                liveSourceFactoryImpl.openWrite()
            )
            dataOutputStream.writeInt(0)

            val encoded = Base64.encode(data, Base64.DEFAULT)
            dataOutputStream.writeInt(encoded.size)
            dataOutputStream.write(encoded)
            dataOutputStream.close()
            (liveSourceFactoryImpl.backupFile as File).delete()
        } catch (e: Throwable) {
            MediaUtil.closeQuietly(dataOutputStream)
            throw e
        }
    }

    /**
     * Keys are decoded into a set, so two stored keys that decode to the same name appear once.
     */
    override fun names(): Set<String> {
        val rawNames =
            ((payload as EncodedValuesBuilder).values as Map<*, *>).keys

        return rawNames.map {
            UrlCodec.decode(it as String)
        }.toSet()
    }

    override fun firstVisibleItemScrollOffset(): Int {
        return (payload as LazyState).scrollPosition.offsetState.intValue()
    }

    override fun firstVisibleItemIndex(): Int {
        return (payload as LazyState).scrollPosition.indexState.intValue()
    }

    /**
     * Uses the same encoding flags as `appendAll`, so single and bulk additions share stored keys.
     */
    fun append(
        name: String,
        value: String
    ) {
        val normalizedName =
            UrlCodec.encode(name, false)

        val normalizedValue =
            UrlCodec.encode(value, true)

        (payload as EncodedValuesBuilder).append(
            normalizedName,
            normalizedValue
        )
    }

    fun dispatchMainPass(
        changes: PointerChangeMap,
        coordinates: CoordinatesRef,
        event: PointerEventBatch,
        isInBounds: Boolean
    ): Boolean {
        val nodes = payload as NodeVector
        val size = nodes.size
        var dispatched = false
        if (size > 0) {
            val content = nodes.content
            var i = 0
            // Every node is dispatched to, even after one has handled the event
            do {
                // The call comes before `|| dispatched` so it is not short-circuited; with the
                // operands swapped, the nodes after the first handler would be skipped.
                dispatched = (content[i] as PointerNode).dispatchMainPass(changes, coordinates, event, isInBounds) || dispatched
            } while (++i < size)
        }
        return dispatched
    }

    fun removeEmptyNodes(event: PointerEventBatch) {
        val nodes = payload as NodeVector
        // Iterating backwards means `removeAt` shifts only entries that have already been checked.
        for (i in nodes.size - 1 downTo 0) {
            if ((nodes.content[i] as PointerNode).pointerIds.size == 0) {
                nodes.removeAt(i)
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // This branch needs a ComponentName payload; any other kind uses the default object
            // string.
            23 -> {
                "ProviderMetadata{ componentName=" + (payload as ComponentName).flattenToShortString() + " }"
            }

            else -> {
                super.toString()
            }
        }
    }

    /**
     * Checks the JSON, ZIP and GZIP names in that order under their non-temp names and returns the
     * first file that exists. Calling `cacheDir` also creates the directory if it is missing.
     */
    fun findCachedFile(url: String): File? {
        val jsonFile = File(cacheDir(), cacheFileName(url, CacheFileType.JSON, false))
        if (jsonFile.exists()) {
            return jsonFile
        }
        val zipFile = File(cacheDir(), cacheFileName(url, CacheFileType.ZIP, false))
        if (zipFile.exists()) {
            return zipFile
        }
        val gzipFile = File(cacheDir(), cacheFileName(url, CacheFileType.GZIP, false))
        if (gzipFile.exists()) {
            return gzipFile
        }
        return null
    }

    override fun unlock() {
        (payload as Lock).unlock()
    }

    fun release() {}

    fun onQueryFinished(outcome: QueryOutcome?, list: ArrayList<*>?) {
        val deferred = payload as PendingResult
        // A null outcome throws NullPointerException here, and the deferred is then never
        // resolved.
        deferred.resolve(QueryResult(outcome!!, list))
    }

    /**
     * Runs on every lookup. A plain file occupying the directory's name is deleted first so that
     * `mkdirs` can create the directory there.
     */
    fun cacheDir(): File {
        val dispatcher = payload as CallbackDispatcher
        val file = File((dispatcher.context as Context).cacheDir, "lottie_network_cache")
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * The bound is reread from the vector on each pass, so removals shorten the loop. Attached
     * nodes pass the cleanup on to their own children.
     */
    fun cleanUpHits() {
        var i = 0
        while (true) {
            val nodes = payload as NodeVector
            if (i >= nodes.size) {
                return
            }
            val node = nodes.content[i] as PointerNode
            // Detached nodes are cancelled and removed; the index stays on the next one
            if (!node.modifierNode.isAttached) {
                node.dispatchCancel()
                nodes.removeAt(i)
                continue
            }
            i++
            node.cleanUpHits()
        }
    }

    companion object {

        /**
         * Strips every non-word character from the id. If the result exceeds 238 minus the
         * extension's length, it is replaced by its 32-character MD5 hex digest, or truncated to
         * that limit if MD5 is unavailable. For example, id "a-b/c" becomes "abc", giving
         * "lottie_cache_abc" followed by the optional ".temp" and the type suffix.
         */
        @JvmStatic
        fun cacheFileName(
            id: String,
            extension: CacheFileType,
            isTemp: Boolean
        ): String {
            val extension1 =
                (if (isTemp) ".temp" else "") +
                extension.suffix
            // 移除非單詞字符
            var cleanedMd5 = id.replace("\\W+".toRegex(), "")
            val maxLength =
                240 - 2 - extension1.length
            // 名稱過長時改用 MD5 摘要
            if (cleanedMd5.length > maxLength) {
                try {
                    val md = MessageDigest.getInstance("MD5")
                    val digest = md.digest(cleanedMd5.toByteArray())
                    val sb = StringBuilder()
                    for (i in digest.indices) {
                        // Formatting a Byte with %02x treats negative bytes as unsigned, so every
                        // byte yields exactly two hex digits.
                        sb.append(String.format("%02x", digest[i]))
                    }
                    cleanedMd5 = sb.toString()
                } catch (e: NoSuchAlgorithmException) {
                    // 無法使用 MD5 時直接截斷
                    cleanedMd5 =
                        cleanedMd5.substring(
                            0, maxLength
                        )
                }
            }

            return StringJoin.concat3(
                "lottie_cache_",
                cleanedMd5,
                extension1
            )
        }

        @JvmStatic
        fun collectionInfo(
            rowCount: Int,
            columnCount: Int,
            selectionMode: Int,
            hierarchical: Boolean
        ): ResourceHolder {
            // `obtain` takes `hierarchical` before `selectionMode`, the reverse of this method's
            // parameter order, so the arguments are swapped on purpose. The wrapper gets kind 7.
            return ResourceHolder(
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode),
                7
            )
        }
    }
}
