/*
 * Collects static helpers for range and index checks, primitive min, max and clamping,
 * Kotlin-to-Java reflection types, Ktor URL assembly, crash and ANR report files, coroutine
 * bridges and a few Compose screens. The type helpers recurse into one another: computeJavaType
 * hands parameterized classes to createParameterizedType, which converts each argument through
 * projectionJavaType and back into computeJavaType. On the URL side, setEncodedPath and
 * appendPathSegments write the segment list that encodedPathOf reads back, and appendUrlTo joins
 * it with authorityOf and the query. Report files are named with a per-type prefix in
 * buildCrashReport, and parseCrashLogFile maps those prefixes back to a type. sharedHolder is the
 * only mutable shared state.
 */
package app.util2

import com.bitmovin.player.api.event.PlayerEvent.Error
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.material3.MaterialTheme
import app.ui.compose.ComposableTimedLambda
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.view.n0_2
import androidx.datastore.core.DataMigration
import datastore.InitializerApi
import androidx.media3.common.Format
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import castplayer.CastPlaybackController
import castsession.CastConnectionState
import codes.PlayerErrorCode
import theme.LocalAppColors
import com.google.android.gms.tasks.Task
import dialog.DialogController
import holder.SharedHolder
import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLPathPart
import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.KTypeBase
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.time.Duration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import model.ResolvedEntry
import navigation.IntentHandler
import org.json.JSONArray
import org.json.JSONObject
import app.player3.PlayerViewState
import app1001.common.domain.model.Image
import report.ReportData
import report.ReportType
import resolver.Entry
import resolver.EntryResolver
import resolver.PendingEntry
import resolver.ReadyEntry
import sdk.Sdk
import storage.ReportStorage
import theme.appColors
import video.Buffering
import video.VideoState

abstract class AppUtils : n0_2 {

    override fun a() {}

    abstract fun updateItems(items: ArrayList<*>)

    override fun onAnimationCancel() {}

    abstract fun buildDisplayString(): String

    companion object {

        /** [items] one under another, then the confirm ([first]) and cancel ([second]) actions. */
        @JvmStatic
        fun ItemList(items: List<*>, first: () -> Any?, second: () -> Any?, composer: Composer, changed: Int) =
            lowered.composeIn(composer, changed) {
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    // A non-Asset item, or an Asset whose title is null, falls back to toString();
                    // a null item prints as "null" through Any?.toString().
                    items.forEach { item -> Text((item as? app1001.common.domain.model.Asset)?.title ?: item.toString()) }
                    app.media.MediaStatusUtils.ActionPair(Modifier.fillMaxWidth(), first, second)
                }
            }

        /** Hands [intent] to [navigator]'s graph once per intent, for the deep link it may carry. */
        @JvmStatic
        fun IntentHandler(intent: Intent, navigator: app.main.ContentNavigator, composer: Composer, changed: Int) =
            lowered.composeIn(composer, changed) {
                // The effect is keyed on intent, so recomposing with the same intent does not run
                // handleDeepLink again; a key that compares unequal cancels the running effect and
                // starts a new one.
                androidx.compose.runtime.LaunchedEffect(intent) { navigator.navigationKey.handleDeepLink(intent) }
            }

        @JvmField
        var sharedHolder: SharedHolder? = null

        /** The first of [images] of the kind [type]; null when there is none. */
        @JvmStatic
        fun findImage(images: List<Image>, type: Image.Type): Image? =
            images.firstOrNull { it.type == type }

        /**
         * Checks a half-open range [fromIndex, toIndex) against size. The bounds are tested first,
         * so (2, 5, 4) throws IndexOutOfBoundsException even though the order test would also
         * fail. (3, 2, 4) throws IllegalArgumentException, and (4, 4, 4) passes as an empty range
         * at the end.
         */
        @JvmStatic
        fun checkSubRange(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        /**
         * The caller computes the positivity test, so one check serves any numeric type; step is
         * used only in the message.
         */
        @JvmStatic
        fun checkStep(positive: Boolean, step: Number) {
            if (!positive) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
        }

        /**
         * Returns a unless a < b. NaN makes the comparison false, so a NaN in either position
         * returns a. Ties also return a, so maxFloat(-0f, 0f) gives -0f.
         */
        @JvmStatic
        fun maxFloat(a: Float, b: Float) =
            if (a < b) b else a

        /**
         * Uses the same comparison as maxFloat, so NaN and signed-zero results follow the first
         * argument.
         */
        @JvmStatic
        fun maxDouble(a: Double, b: Double) =
            if (a < b) b else a

        @JvmStatic
        fun maxLong(a: Long, b: Long) =
            if (a < b) b else a

        /**
         * Returns a unless a > b; ties and NaN in either position return a.
         */
        @JvmStatic
        fun minFloat(a: Float, b: Float) =
            if (a > b) b else a

        @JvmStatic
        fun minLong(a: Long, b: Long) =
            if (a > b) b else a

        /**
         * Rejects an inverted range before clamping. With min == max, every value collapses to
         * that bound. NaN fails both comparisons and comes back unchanged. For example, (12.0,
         * 0.0, 10.0) gives 10.0.
         */
        @JvmStatic
        fun coerceInDouble(value: Double, min: Double, max: Double): Double {
            if (min > max) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
            if (value < min) return min
            if (value > max) return max
            return value
        }

        /**
         * Follows the same order of checks as coerceInDouble, including NaN passing through
         * unchanged.
         */
        @JvmStatic
        fun coerceInFloat(value: Float, min: Float, max: Float): Float {
            if (min > max) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
            if (value < min) return min
            if (value > max) return max
            return value
        }

        /**
         * (-3, 0, 5) gives 0 and (7, 0, 5) gives 5; (2, 5, 0) throws before any value is compared.
         */
        @JvmStatic
        fun coerceInInt(value: Int, min: Int, max: Int): Int {
            if (min > max) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
            if (value < min) return min
            if (value > max) return max
            return value
        }

        /**
         * Clamps to the range's first and last. An empty range such as 5..1 throws, and 9 in 0..4
         * gives 4.
         */
        @JvmStatic
        fun coerceInRange(value: Int, range: IntRange): Int {
            if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            if (value < range.first) return range.first
            if (value > range.last) return range.last
            return value
        }

        /**
         * Behaves like coerceInInt, widened to Long.
         */
        @JvmStatic
        fun coerceInLong(value: Long, min: Long, max: Long): Long {
            if (min > max) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
            if (value < min) return min
            if (value > max) return max
            return value
        }

        /**
         * Compares through the range's own lessThanOrEquals rather than compareTo, so the range
         * decides the ordering. A value goes to start only when it is at or below start and start
         * is not at or below it, which means strictly below; the end works the same way. For the
         * standard Double range, NaN fails both tests and comes back unchanged.
         */
        @JvmStatic
        fun <T : Comparable<T>> coerceInFloatRange(value: T, range: ClosedFloatingPointRange<T>): T {
            // A standard float range with a NaN bound counts as empty, so it throws here too.
            if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            return when {
                range.lessThanOrEquals(value, range.start) && !range.lessThanOrEquals(range.start, value) -> range.start
                range.lessThanOrEquals(range.endInclusive, value) && !range.lessThanOrEquals(value, range.endInclusive) -> range.endInclusive
                else -> value
            }
        }

        /**
         * A null bound means no limit on that side. The order of the bounds is checked only when
         * both are given, so a single bound never throws. For example, (15, null, 10) gives 10,
         * (-1, 0, null) gives 0 and (5, 8, 3) throws.
         */
        @JvmStatic
        fun coerceInNullable(value: Int, min: Int?, max: Int?): Int {
            var returnValue = value
            if (min != null && max != null) {
                if (min > max) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
                if (value < min) returnValue = min
                if (value > max) returnValue = max
            } else {
                if (min != null) {
                    if (value < min) returnValue = min
                }

                if (max != null) {
                    if (value > max) returnValue = max
                }
            }

            return returnValue
        }

        /**
         * Maps a KType to a java.lang.reflect.Type. Type parameters become TypeVariableImpl,
         * classes without arguments stay raw Class objects, arrays are handled separately, and
         * every other class becomes a ParameterizedTypeImpl. forceWrapper selects the boxed class,
         * such as Integer instead of int; projectionJavaType always passes true, because generic
         * arguments cannot be primitive.
         */
        @JvmStatic
        fun computeJavaType(type: KType, forceWrapper: Boolean): Type {
            val classifier = type.classifier
            if (classifier is KTypeParameter) {
                return TypeVariableImpl(classifier)
            }
            if (classifier !is KClass<*>) {
                // A null classifier, and any classifier that is neither a KClass nor a type
                // parameter, fails here.
                throw UnsupportedOperationException("Unsupported type classifier: $type")
            }
            val jClass: Class<*> = if (forceWrapper) classifier.javaObjectType else classifier.java
            val arguments = type.arguments
            if (arguments.isEmpty()) return jClass
            if (jClass.isArray) {
                // A primitive component type has no generic form, so the array class itself is the
                // answer.
                if (jClass.componentType.isPrimitive) return jClass
                val projection = arguments.singleOrNull()
                    ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $type")
                // A star or in-projection gives no usable element type, so the erased array class
                // is returned.
                return when (projection.variance) {
                    null, KVariance.IN -> jClass
                    KVariance.INVARIANT, KVariance.OUT -> {
                        // The recursion does not force wrappers. For example, Array<String> stays
                        // the String[] class, while Array<List<String>> becomes a generic array of
                        // List<String>.
                        val elementType = computeJavaType(projection.type!!, false)
                        // Arrays of plain classes keep the class itself, generic elements need a GenericArrayType
                        if (elementType is Class<*>) jClass else GenericArrayTypeImpl(elementType)
                    }
                }
            }
            // Non-array classes with arguments, such as Map<String, Int>, become a parameterized
            // type whose arguments are boxed.
            return createParameterizedType(arguments, jClass)
        }

        /**
         * All four edges are inclusive, so a point exactly on right or bottom counts. A rect with
         * left > right or top > bottom contains no point.
         */
        @JvmStatic
        fun containsPoint(rect: Rect, x: Float, y: Float): Boolean {
            return x <= rect.right && rect.left <= x && y <= rect.bottom && rect.top <= y
        }

        /**
         * Splits a KType's flat argument list between a class and the classes enclosing it, with
         * the innermost class's arguments first. A top-level class gets a null owner. A static
         * nested class gets its raw declaring class as owner and keeps every argument. For
         * Outer<A>.Inner<B> with args [B, A], Inner takes [B], and the recursion builds Outer<A>
         * as its owner.
         */
        @JvmStatic
        fun createParameterizedType(
            args: List<KTypeProjection>,
            cls: Class<*>
        ): ParameterizedTypeImpl {
            val ownerClass = cls.declaringClass
                ?: return ParameterizedTypeImpl(cls, null, args.map { projectionJavaType(it) })
            if (java.lang.reflect.Modifier.isStatic(cls.modifiers)) {
                return ParameterizedTypeImpl(cls, ownerClass, args.map { projectionJavaType(it) })
            }
            // Inner classes take the trailing arguments for their outer class
            val length = cls.typeParameters.size
            // The recursion ends at the first top-level or static class in the chain of enclosing
            // classes.
            val owner = createParameterizedType(args.subList(length, args.size), ownerClass)
            return ParameterizedTypeImpl(cls, owner, args.subList(0, length).map { projectionJavaType(it) })
        }

        /**
         * Queries Media3 for AVC decoders with the secure flag as given and tunneling not
         * required. Returns 2 when the first decoder that reports performance points has one
         * covering the point read from H2.r_2. Returns 1 when that decoder's points do not cover
         * it, and 0 when no decoder reports points or the query throws.
         */
        @JvmStatic
        fun checkAvcPerformancePoints(secure: Boolean): Int {
            try {
                val format = Format.Builder().setSampleMimeType("video/avc").build()
                if (format.sampleMimeType != null) {
                    val decoderInfos = MediaCodecUtil.getDecoderInfosSoftMatch(MediaCodecSelector.DEFAULT, format, secure, false)
                    for (i in decoderInfos.indices) {
                        val capabilities = decoderInfos[i].capabilities
                        if (capabilities != null && capabilities.videoCapabilities != null) {
                            val performancePoints = capabilities.videoCapabilities.supportedPerformancePoints
                            // Decoders with null capabilities or an empty point list are skipped;
                            // the first decoder that has points decides the result, and later
                            // decoders are never examined.
                            if (performancePoints != null && performancePoints.isNotEmpty()) {
                                H2.r_2.i()
                                val targetPoint = H2.r_2.c()
                                for (j in performancePoints.indices) {
                                    // covers() is the platform's PerformancePoint test against the
                                    // point read just above.
                                    if (performancePoints[j].covers(targetPoint)) {
                                        return 2
                                    }
                                }
                                return 1
                            }
                        }
                    }
                }
            } catch (e: MediaCodecUtil.DecoderQueryException) {
            }
            // Reached when no decoder reports performance points, or when the decoder query threw
            // DecoderQueryException.
            return 0
        }

        /**
         * Scans linearly and returns the first annotation with that name, or null when none
         * matches.
         */
        @JvmStatic
        fun findByFqName(annotations: Annotations, fqName: FqName): AnnotationDescriptor? {
            return annotations.firstOrNull { it.fqName == fqName }
        }

        @JvmStatic
        fun authorityOf(d: URLBuilder): String = buildString {
            val userInfo = buildString {
                val user = d.encodedUser
                val password = d.encodedPassword
                if (user != null) {
                    append(user)
                    if (password != null) {
                        append(':')
                        append(password)
                    }
                    append("@")
                }
            }
            append(userInfo)
            append(d.host)
            if (d.port != 0 && d.port != d.protocol.defaultPort) {
                append(":")
                append(d.port.toString())
            }
        }

        /**
         * Reads back what setEncodedPath writes. No segments give "", a single empty segment gives
         * "/", and anything else is joined with "/": ["", "a", "b"] gives "/a/b", and ["a"] gives
         * "a".
         */
        @JvmStatic
        fun encodedPathOf(d: URLBuilder): String {
            val segments = d.encodedPathSegments
            return when {
                segments.isEmpty() -> ""
                segments.size == 1 -> if (segments.first().isEmpty()) "/" else segments.first()
                else -> segments.joinToString("/")
            }
        }

        /**
         * Uses the Java type a KTypeBase already carries, and computes one only when that is null
         * or the type is another implementation.
         */
        @JvmStatic
        fun javaTypeOf(type: KType): Type {
            if (type is KTypeBase) {
                val javaType = type.javaType
                if (javaType != null) return javaType
            }
            return computeJavaType(type, false)
        }

        /**
         * A null variance is the star projection. An invariant argument maps straight to its boxed
         * type. For in T, the type goes into WildcardTypeImpl's second constructor slot; for out T
         * it goes into the first slot.
         */
        @JvmStatic
        fun projectionJavaType(projection: KTypeProjection): Type {
            val variance = projection.variance ?: return WildcardTypeImpl.STAR
            // A KTypeProjection carries a type exactly when its variance is non-null, so the !!
            // holds once the star case has returned.
            val type = projection.type!!
            return when (variance) {
                KVariance.INVARIANT -> computeJavaType(type, true)
                KVariance.IN -> WildcardTypeImpl(null, computeJavaType(type, true))
                KVariance.OUT -> WildcardTypeImpl(computeJavaType(type, true), null)
            }
        }

        /**
         * Delegates the lookup to the Annotations' own findAnnotation, instead of the linear scan
         * that findByFqName performs.
         */
        @JvmStatic
        fun containsFqName(annotations: Annotations, fqName: FqName): Boolean {
            return annotations.findAnnotation(fqName) != null
        }

        /**
         * Takes the 5 bits starting at shift. For example, 208 (0b1101_0000) with shift 4 gives
         * 0b01101, which is 13. On the JVM, shift counts are taken modulo 32.
         */
        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int {
            return (value shr shift) and 0x1f
        }

        /**
         * Rebuilds a ReportData from a stored report. The type comes from the file-name prefix
         * that buildCrashReport writes, and the other fields come from the JSON that ReportStorage
         * returns for the same name. When no JSON comes back, only fileName and type are set.
         */
        @JvmStatic
        fun parseCrashLogFile(file: File): ReportData {
            val d = ReportData()
            val fileName = file.name
            d.fileName = fileName

            val logType = when {
                fileName.startsWith("crash_log_") -> ReportType.CrashReport
                fileName.startsWith("shield_log_") -> ReportType.CrashShield
                fileName.startsWith("thread_check_log_") -> ReportType.ThreadCheck
                fileName.startsWith("analysis_log_") -> ReportType.Analysis
                fileName.startsWith("") -> ReportType.AnrReport
                else -> ReportType.Unknown
            }

            d.type = logType

            val jsonObject: JSONObject? = ReportStorage.readJson(fileName)

            if (jsonObject != null) {
                // A missing timestamp falls back to 0 and missing strings to null. The JSON keys
                // differ from the fields: "reason" fills cause, and "callstack" fills stackTrace.
                d.timestamp = jsonObject.optLong("timestamp", 0L)
                d.appVersion = jsonObject.optString("app_version", null)
                d.cause = jsonObject.optString("reason", null)
                d.stackTrace = jsonObject.optString("callstack", null)

                // Stored as the raw JSONArray; it is null when the key is absent or does not hold
                // an array.
                val optJSONArray = jsonObject.optJSONArray("feature_names")
                d.featureNames = optJSONArray
            }

            return d
        }

        /**
         * Walks the same bounds backwards with the step negated, so 1..5 becomes 5 downTo 1, and
         * an empty range such as 5..1 stays empty.
         */
        @JvmStatic
        fun reversedRange(range: IntRange): IntProgression {
            val s = -range.step

            return IntProgression.fromClosedRange(
                range.last,
                range.first, s)
        }

        /**
         * Draws nothing unless adVisible is true. Otherwise it shows play and mute buttons, a
         * progress slider, a remaining-time text and an "index / count" label whose word depends
         * on adCount.
         */
        @Composable
        @JvmStatic
        fun adControls(
            modifier: Modifier,
            playerViewState: PlayerViewState,
            toggleAdsMuteUnMute: () -> Unit,
        ) {
            if (!playerViewState.adVisible) return

            val sliderPosition = remember { mutableFloatStateOf(0f) }
            val adCount = playerViewState.adCount
            // adCount above 1 selects the first string resource; 0 or 1 selects the second.
            val adLabel = if (adCount > 1) {
                stringResource(2131951616)
            } else {
                stringResource(2131951659)
            }
            val positionMs = playerViewState.adPositionMs
            val duration = playerViewState.adDuration
            // Recomputed only when positionMs changes. With adDuration 30 and adPositionMs 12000,
            // remaining is 18 and the text is "00 : 18"; a remaining of 7 is padded to "00 : 07".
            val remainingText = remember(positionMs) {
                val remaining = (duration - positionMs / 1000).toInt()
                mutableStateOf("00 : " + if (remaining < 10) "0$remaining" else "" + remaining)
            }

            Column(
                modifier = Modifier.fillMaxWidth(1f).padding(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The weighted spacer takes the free height above the row, so the controls sit at
                // the bottom of the column.
                Spacer(Modifier.weight(1f))
                Row(
                    modifier = modifier,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Button(
                        onClick = {},
                        modifier = Modifier.size(50.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color.Yellow),
                        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
                    ) {
                        Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null)
                    }
                    Button(
                        onClick = { toggleAdsMuteUnMute() },
                        modifier = Modifier.size(50.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color.Yellow),
                        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
                    ) {
                        Icon(imageVector = Icons.Filled.VolumeUp, contentDescription = null)
                    }
                    Slider(
                        value = (positionMs / 1000).toFloat(),
                        onValueChange = { sliderPosition.floatValue = it },
                        modifier = Modifier.padding(8.dp).weight(1f, true),
                        valueRange = 0f..duration.toFloat(),
                        colors = SliderDefaults.colors(
                            thumbColor = appColors().accent,
                            activeTrackColor = appColors().accent,
                            inactiveTrackColor = appColors().text
                        )
                    )
                    Text(
                        text = remainingText.value,
                        modifier = Modifier.padding(8.dp),
                        color = appColors().text
                    )
                    Text(
                        text = "${playerViewState.adIndex} / $adCount $adLabel",
                        modifier = Modifier.padding(8.dp),
                        color = appColors().text
                    )
                }
            }
        }

        /**
         * In single mode, the choice falls on first if the set contains it, otherwise second,
         * otherwise null. current wins over that choice, except when first is available and
         * current is second, which clears the result. With set {A, B}, first A and second B:
         * current B gives null, current null gives A and current A gives A. Otherwise, the result
         * is the only value left once current is removed.
         */
        @JvmStatic
        fun <T : Enum<T>> pickEnumValue(
            set: Set<T>,
            first: T,
            second: T,
            current: T?,
            single: Boolean
        ): T? {
            if (single) {
                val available = if (set.contains(first)) {
                    first
                } else if (set.contains(second)) {
                    second
                } else {
                    null
                }
                // Switching from the second value back to an available first one clears the choice
                return if (available == first && current == second) {
                    null
                } else {
                    current ?: available
                }
            }
            // With set {A, B}, current A gives B and current null gives null, because two values
            // remain; set {A} with current null gives A.
            return (if (current != null) (set - current).toSet() else set).singleOrNull()
        }

        @Composable
        @JvmStatic
        fun renderStatusSection(
            videoState: VideoState,
            playerViewState: PlayerViewState,
            modifier: Modifier,
        ) {
            // The spinner shows only while buffering and only when the view state does not hide
            // loading; every other state draws nothing.
            if (videoState == Buffering && !playerViewState.loadingHidden) {
                CircularProgressIndicator(
                    modifier = modifier.size(56.dp),
                    color = LocalAppColors.current.accent
                )
            }
        }

        @JvmStatic
        fun setEncodedPath(d: URLBuilder, value: String) {
            // Blank text gives no segments, "/" gives one empty segment, and anything else is
            // split on '/', so "/a/b" becomes ["", "a", "b"] and "a//b" becomes ["a", "", "b"].
            // Whitespace-only input counts as blank.
            d.encodedPathSegments = when {
                value.isBlank() -> emptyList()
                value == "/" -> listOf("")
                else -> value.split('/').toList()
            }
        }

        @Composable
        @JvmStatic
        fun animatedOverlay(
            visible: Boolean,
            modifier: Modifier,
            content: @Composable AnimatedVisibilityScope.() -> Unit,
        ) {
            // initialOffsetY = { it } starts the content one full measured height below its place,
            // so it slides up while fading in and leaves the same way.
            AnimatedVisibility(
                visible = visible,
                modifier = modifier,
                enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
                exit = slideOutVertically(targetOffsetY = { it }) + fadeOut(),
                content = content
            )
        }

        /**
         * Keeps the range's bounds and swaps in a new step, which must be positive. The sign of
         * the new step follows range.step. For example, 1..10 with step 3 gives 1, 4, 7, 10, and
         * with step 4 gives 1, 5, 9.
         */
        @JvmStatic
        fun withStep(step: Int, range: IntRange): IntProgression {
            checkStep(step > 0, step)

            val s = if (range.step > 0) {
                step
            } else {
                -step
            }
            return IntProgression.fromClosedRange(range.first, range.last, s)
        }

        /**
         * Widens a positive span to Long; 0 or a negative span throws.
         */
        @JvmStatic
        fun toSpanSize(span: Int): Long {
            if (span > 0) {
                return span.toLong()
            } else {
                throw IllegalArgumentException("The span value should be higher than 0")
            }
        }

        /**
         * Tries a non-suspending send first. Only when the channel refuses does it block the
         * calling thread in runBlocking until send finishes. A failing send, such as one on a
         * closed channel, is caught by runCatching: the element is not delivered, and no exception
         * reaches the caller.
         */
        @JvmStatic
        fun <E> sendBlocking(channel: SendChannel<E>, element: E) {
            if (channel.trySend(element).isSuccess) return
            runBlocking {
                runCatching { channel.send(element) }
            }
        }

        @Composable
        @JvmStatic
        fun launchIntentEffect(intent: Intent, handler: IntentHandler) {
            // Runs handler.handle once for each intent key; recomposing with the same intent does
            // not run it again.
            LaunchedEffect(intent) {
                handler.handle(intent)
            }
        }

        /**
         * Turns the half-open range start until endExclusive into a closed IntRange: (0, 3) gives
         * 0..2, and (5, 5) gives 5..4, which is empty. Int.MIN_VALUE has no predecessor, because
         * endExclusive - 1 would wrap to Int.MAX_VALUE, so that case returns the empty range
         * instead.
         */
        @JvmStatic
        fun rangeUntilInclusive(start: Int, endExclusive: Int): IntRange {
            if (endExclusive <= Int.MIN_VALUE) return IntRange.EMPTY
            return IntRange(start, endExclusive - 1)
        }

        @Composable
        @JvmStatic
        fun showDialogIfNeeded(
            show: Boolean = true,
        ) {
            if (show) {
                // Neither back press nor an outside tap dismisses it, and onDismissRequest does
                // nothing, so the dialog stays until show becomes false.
                Dialog(
                    onDismissRequest = {},
                    properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
                ) {
                    UnexpectedInputSpeakText()
                }
            }
        }

        @Composable
        @JvmStatic
        fun observeDialogState(controller: DialogController) {
            // Holds the last value collected from dialogEvents; nothing shows until the first true
            // arrives.
            val shown = remember { mutableStateOf(false) }
            val dialogEvents = controller.dialogEvents
            // The collector restarts only when dialogEvents is a different object; a new value on
            // the same flow just updates shown.
            LaunchedEffect(dialogEvents) {
                dialogEvents.collect { shown.value = it }
            }
            showDialogIfNeeded(shown.value)
        }

        @Composable
        @JvmStatic
        fun renderConfirmDialog(
            show: Boolean,
            onDismiss: () -> Unit,
            onExit: () -> Unit,
            onConfirm: () -> Unit,
        ) {
            if (show) {
                // Only outside taps are disabled. A back press still reaches onDismissRequest, but
                // it is empty, so the dialog leaves only when show becomes false.
                Dialog(
                    onDismissRequest = {},
                    properties = DialogProperties(dismissOnClickOutside = false)
                ) {
                    ExitConfirmationContent(
                        onConfirm = onConfirm,
                        onDismiss = onDismiss,
                        onExit = onExit
                    )
                }
            }
        }

        /**
         * Only a timeout becomes Result.failure; any other exception from block, including
         * cancellation of the caller, propagates. A block that finishes in time yields
         * Result.success.
         */
        @JvmStatic
        suspend fun <T> withTimeoutResult(timeout: Duration, block: suspend CoroutineScope.() -> T): Result<T> {
            return try {
                Result.success(withTimeout(timeout, block))
            } catch (e: TimeoutCancellationException) {
                Result.failure(e)
            }
        }

        /**
         * Resolves entries one after another and keeps their order. A ReadyEntry becomes a
         * ResolvedEntry of its two parts, and each PendingEntry makes its own resolver.resolve()
         * call, whose null result is skipped. Any other Entry subtype throws
         * NoWhenBranchMatchedException.
         */
        @JvmStatic
        suspend fun resolveEntries(entries: List<Entry>, resolver: EntryResolver): List<ResolvedEntry> {
            val resolved = ArrayList<ResolvedEntry>()
            for (entry in entries) {
                val result: ResolvedEntry? = when (entry) {
                    is ReadyEntry -> ResolvedEntry(entry.first, entry.second)
                    is PendingEntry -> resolver.resolve()
                    else -> throw NoWhenBranchMatchedException()
                }
                if (result != null) {
                    resolved.add(result)
                }
            }
            return resolved
        }

        @JvmStatic
        fun reportCastSessionError(controller: CastPlaybackController, errorCode: Int) {
            // The cast status code appears only in the message text; every such error carries
            // RemotePlaybackFailed as its code.
            val error = Error(
                PlayerErrorCode.RemotePlaybackFailed,
                "The cast session ended with an error code: " + errorCode +
                    " See https://developers.google.com/android/reference/com/google/android/gms/cast/CastStatusCodes for details."
            )
            controller.notifyError(error)
        }

        @JvmStatic
        fun isConnected(state: CastConnectionState): Boolean {
            // Disconnecting still counts as connected, while Connecting does not;
            // isConnectedOrConnecting covers the other pairing.
            return state == CastConnectionState.Connected || state == CastConnectionState.Disconnecting
        }

        @JvmStatic
        fun appendUrlTo(d: URLBuilder, builder: StringBuilder) {
            builder.append(d.protocol.name)
            when (d.protocol.name) {
                "file" -> {
                    val host = d.host
                    val path = encodedPathOf(d)
                    builder.append("://")
                    builder.append(host)
                    if (!path.startsWith('/')) builder.append('/')
                    builder.append(path)
                }
                "mailto" -> {
                    val userInfo = buildString {
                        val user = d.encodedUser
                        val password = d.encodedPassword
                        if (user != null) {
                            append(user)
                            if (password != null) {
                                append(':')
                                append(password)
                            }
                            append("@")
                        }
                    }
                    val host = d.host
                    builder.append(":")
                    builder.append(userInfo)
                    builder.append(host)
                }
                else -> {
                    builder.append("://")
                    builder.append(authorityOf(d))

                    val path = encodedPathOf(d)
                    val parameters = d.encodedParameters
                    val trailingQuery = d.trailingQuery
                    if (!path.isBlank() && !path.startsWith("/")) builder.append('/')
                    builder.append(path)

                    // trailingQuery alone still writes "?", even when there are no parameters.
                    if (!parameters.isEmpty() || trailingQuery) builder.append("?")

                    // Parameters without values are written as a bare key
                    val pairs = ArrayList<Pair<String, String?>>()
                    // Each value of a key becomes its own pair, so a = [1, 2] and b = [] give
                    // "a=1&a=2&b".
                    for ((key, values) in parameters.entries()) {
                        val items: List<Pair<String, String?>> = if (values.isEmpty()) {
                            listOf(key to null)
                        } else {
                            values.map { key to it }
                        }
                        pairs.addAll(items)
                    }
                    pairs.joinTo(builder, "&") { (key, value) ->
                        if (value == null) key else "$key=$value"
                    }

                    // The fragment comes after the query and is written only when it is non-empty.
                    if (d.encodedFragment.isNotEmpty()) {
                        builder.append('#')
                        builder.append(d.encodedFragment)
                    }
                }
            }
        }

        /**
         * Inside one updateData call, applies every migration whose shouldMigrate accepts the
         * current data; each migration sees the previous one's output. Clean-ups are queued in
         * that order and run only after updateData returns. With migrations M1 and M2 where only
         * M2 applies, only M2.cleanUp runs.
         */
        @JvmStatic
        suspend fun <T> runMigrations(migrations: List<DataMigration<T>>, api: InitializerApi<T>) {
            val cleanUps = ArrayList<suspend () -> Unit>()
            api.updateData { startingData ->
                var data = startingData
                for (migration in migrations) {
                    if (migration.shouldMigrate(data)) {
                        cleanUps.add { migration.cleanUp() }
                        data = migration.migrate(data)
                    }
                }
                data
            }

            // Every clean-up runs; the first failure is thrown with the later ones suppressed
            var cleanUpFailure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    val failure = cleanUpFailure
                    if (failure == null) {
                        cleanUpFailure = e
                    } else {
                        failure.addSuppressed(e)
                    }
                }
            }
            cleanUpFailure?.let { throw it }
        }

        /**
         * Arrays are named from their innermost component class. Other classes use getName, and
         * non-Class types use their toString.
         */
        @JvmStatic
        fun typeName(type: Type): String = when (type) {
            is Class<*> -> if (type.isArray) {
                val unwrap = generateSequence(type) { it.componentType }
                unwrap.last().name + "[]".repeat(unwrap.count())
            } else {
                type.name
            }

            else -> type.toString()
        }

        /**
         * Splits each argument on '/' and path-encodes every piece, then appends the pieces to the
         * existing segments. A trailing empty segment on the current path and a leading empty
         * piece both stand for the same '/', so one of them is dropped. For example, ["", "a", ""]
         * plus "/b" gives ["", "a", "b"]. A bare [""] is left alone by the size checks, so [""]
         * plus "b" gives "/b".
         */
        @JvmStatic
        fun appendPathSegments(d: URLBuilder, segments: Array<out String>) {
            val appendedSegments = ArrayList<String>()
            segments.asList().forEach { appendedSegments += it.split('/') }
            val mappedSegments = appendedSegments.map { it.encodeURLPathPart() }
            val lastIsEmpty = d.encodedPathSegments.size > 1 && d.encodedPathSegments.last().isEmpty() && mappedSegments.isNotEmpty()
            val firstIsEmpty = mappedSegments.size > 1 && mappedSegments.first().isEmpty() && d.encodedPathSegments.isNotEmpty()

            d.encodedPathSegments = when {
                lastIsEmpty && firstIsEmpty -> d.encodedPathSegments.dropLast(1) + mappedSegments.drop(1)
                lastIsEmpty -> d.encodedPathSegments.dropLast(1) + mappedSegments
                firstIsEmpty -> d.encodedPathSegments + mappedSegments.drop(1)
                else -> d.encodedPathSegments + mappedSegments
            }
        }

        @JvmStatic
        suspend fun <T> awaitTask(task: Task<T>): T {
            // A finished task is read at once. Its exception is checked before the cancelled flag,
            // so a failed task always throws its own exception.
            if (task.isComplete) {
                val exception = task.exception
                if (exception != null) {
                    throw exception
                }
                if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.result
            }
            // Suspends until the listener resumes, cancels or fails the continuation. Cancelling
            // the waiting coroutine does not cancel the Task, because nothing is registered for
            // that.
            return suspendCancellableCoroutine { continuation ->
                // The listener runs directly on the thread that completes the task
                task.addOnCompleteListener(Executor { it.run() }) { completed ->
                    val exception = completed.exception
                    if (exception == null) {
                        if (completed.isCanceled) {
                            // A cancelled task cancels the continuation, so the caller sees a
                            // CancellationException.
                            continuation.cancel()
                        } else {
                            continuation.resume(completed.result)
                        }
                    } else {
                        continuation.resumeWithException(exception)
                    }
                }
            }
        }

        @JvmStatic
        suspend fun resolveIfEmpty(entries: List<ResolvedEntry>, resolver: EntryResolver): List<ResolvedEntry> {
            // A non-empty list is returned as it is, without calling resolve; an empty list gives
            // either one resolved entry or an empty list when resolve returns null.
            if (entries.isNotEmpty()) {
                return entries
            }
            val resolved = resolver.resolve()
            return if (resolved != null) {
                listOf(resolved)
            } else {
                emptyList()
            }
        }

        @JvmStatic
        fun isConnectedOrConnecting(state: CastConnectionState): Boolean {
            // Counts Connecting but not Disconnecting, the reverse of isConnected.
            return state == CastConnectionState.Connected || state == CastConnectionState.Connecting
        }

        /**
         * Fills an AnrReport with the app version from PackageManager, which is null if the
         * package lookup fails, plus the given reason and callstack. The timestamp is in seconds,
         * and the file name is just the seconds followed by ".json", since the prefix
         * buildCrashReport uses for AnrReport is also empty.
         */
        @JvmStatic
        fun buildAnrReport(reason: String?, callstack: String?): ReportData {
            val d = ReportData()
            d.type = ReportType.AnrReport

            val context: Context = Sdk.applicationContext()
            val packageName = context.packageName
            var version: String? = null

            try {
                val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                version = packageInfo?.versionName
            } catch (e: PackageManager.NameNotFoundException) {
            }

            d.appVersion = version

            d.cause = reason

            d.stackTrace = callstack

            // Seconds, not milliseconds. The same value serves as both timestamp and file name, so
            // a time of 1234 names the file "1234.json".
            val currentTime = System.currentTimeMillis() / 1000

            d.timestamp = currentTime
            d.fileName = StringBuffer("").append(currentTime.toString()).append(".json").toString()

            return d
        }

        /**
         * Builds a report of the given type. cause takes the throwable's direct cause when there
         * is one. stackTrace holds a JSON array string of the frames from th and each nested
         * cause, in order. The file name is the type's prefix, then the time in seconds, then
         * ".json"; these are the prefixes parseCrashLogFile matches.
         */
        @JvmStatic
        fun buildCrashReport(
            th: Throwable?,
            logType: ReportType
        ): ReportData {
            val d = ReportData()
            d.type = logType

            val context: Context = Sdk.applicationContext()
            val packageName = context.packageName
            var version: String? = null

            try {
                val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                version = packageInfo?.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                version = null
            }

            d.appVersion = version

            // A RuntimeException wrapping an IOException records the IOException's toString(); a
            // throwable with no cause records its own toString().
            d.cause = when {
                th == null -> null
                th.cause == null -> th.toString()
                else -> th.cause.toString()
            }

            var stackString: String? = null

            if (th != null) {
                val array = JSONArray()
                var objNext: Throwable? = th
                var previous: Throwable? = null
                // Walk the cause chain, stopping at a self-referencing cause
                while (objNext != null && objNext !== previous) {
                    for (item in objNext.stackTrace) {
                        array.put(item.toString())
                    }
                    previous = objNext
                    objNext = objNext.cause
                }
                // The frames of every throwable in the chain go into one flat array, with nothing
                // marking where a cause begins.
                stackString = array.toString()
            }

            d.stackTrace = stackString

            val currentTime = System.currentTimeMillis() / 1000
            d.timestamp = currentTime

            val prefixString = when (logType) {
                ReportType.Analysis -> "analysis_log_"
                ReportType.AnrReport -> ""
                ReportType.CrashReport -> "crash_log_"
                ReportType.CrashShield -> "shield_log_"
                ReportType.ThreadCheck -> "thread_check_log_"

                else -> "Unknown"
            }

            val stringBuilder = StringBuffer().append(prefixString).append(currentTime.toString()).append(".json").toString()
            d.fileName = stringBuilder

            return d
        }

        @JvmStatic
        fun cancelConsumer(channel: ReceiveChannel<*>, cause: Throwable?) {
            // A CancellationException cause is reused as it is; any other cause, or null, is
            // wrapped in a new CancellationException that carries it.
            val exception = cause as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", cause)
            channel.cancel(exception)
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid element indices run from 0 up to size - 1, so size 3 accepts 0..2 and rejects
            // 3.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Also allows index == size, the insertion point after the last element, so size 3
            // accepts 0..3.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /** A caption in [color] (a packed Color). */
        @JvmName("CaptionTextComposable")
        @Composable
        fun CaptionText(text: String, modifier: Modifier, color: Long) {
            // toULong() keeps the Long's bits unchanged, so a value taken from
            // Color.value.toLong() comes back as the same color.
            Text(text, modifier, color = Color(color.toULong()), style = MaterialTheme.typography.bodySmall)
        }

        /** CaptionText as compiled code calls it: it redraws itself through ComposableTimedLambda's kind 1. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun CaptionText(text: String, modifier: Modifier, color: Long, composer: Composer, changed: Int) {
            // The fixed key identifies this call's group in the composition.
            val restart = composer.startRestartGroup(-1_742_958_102)
            lowered.composeIn(restart) { CaptionText(text, modifier, color) }
            // endRestartGroup returns null when nothing inside read state, and then no recompose
            // lambda is registered.
            restart.endRestartGroup()?.updateScope(ComposableTimedLambda(text, modifier, color, changed, 1) as (Composer, Int) -> Unit)
        }
    }
}
