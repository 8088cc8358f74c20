package app1001.ui.util

import androidx.navigation.Navigator.Name
import androidx.compose.ui.geometry.Rect
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.text.style.ResolvedTextDirection
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import analytics.AssetType
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.W0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MenuDefaults
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.Cast
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Episode
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Program
import app1001.common.domain.model.Show
import app1001.common.domain.model.Trailer
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.subscription.PremiumContentType
import theme.appColors
import kotlinx.coroutines.coroutineScope
import org.json.JSONException
import org.json.JSONObject
import theme.RailHorizontalPadding
import theme.RailItemSpacing
import theme.SearchFieldBorder
import timber.log.Timber
import ui.LoadMoreEffect
import java.io.Closeable
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod
import n0.*
import N0.*
import o0.b

@JvmField
var cachedEntry: CachedEntry? = null

@JvmField
var isCached: Boolean = false

/**
 * Resolves the drawer width in pixels for the current orientation.
 *
 * @param context The context to access resources and configurations.
 * @return The width in pixels, or WRAP_CONTENT if the resource is neither a dimension nor a fraction.
 */
fun getScreenDimension(context: Context): Int {
    val resources = context.resources
    val metrics = resources.displayMetrics

    // A square screen counts as landscape and uses the drawer_width resource.
    val isPortrait = metrics.widthPixels < metrics.heightPixels

    val dimensionValue = TypedValue()
    val resId =
        if (isPortrait) {
            R.dimen.middle_navigation_drawer_width
        } else {
            R.dimen.drawer_width
        }
    // Passing true resolves resource references, so an alias to another dimension still yields a
    // dimension or fraction type.
    resources.getValue(resId, dimensionValue, true)

    return when (dimensionValue.type) {
        // Check if the value is defined as a dimension (e.g., "250dp").
        TypedValue.TYPE_DIMENSION -> dimensionValue.getDimension(metrics).toInt()
        // Check if the value is defined as a fraction (e.g., "50%").
        TypedValue.TYPE_FRACTION -> {
            val screenWidth = metrics.widthPixels
            // Both bases are the screen width, so "50%" and "50%p" both resolve against width. For
            // example, width 1080 at 50% gives 540.
            dimensionValue.getFraction(screenWidth.toFloat(), screenWidth.toFloat()).toInt()
        }
        // Return a fallback value if the type is unknown.
        else -> ViewGroup.LayoutParams.WRAP_CONTENT
    }
}

/**
 * Loads a [Drawable] from a resource ID through the AppCompat resource manager.
 *
 * @param context The context to use for accessing resources.
 * @param resId The resource ID of the drawable to load.
 * @return The loaded [Drawable].
 */
fun loadDrawable(context: Context, resId: Int): Drawable? {
    return W0_2.b().c(context, resId)
}

/**
 * Resolves the function type kind of a class declared in a built-in package,
 * or null for any other declaration.
 */
fun Wc.h_2.resolveClassKind(): Uc.l? {
    if (this !is Wc.e_2) {
        return null
    }

    if (!Tc.h_2.G(this)) {
        return null
    }

    val fqName = Bd.f_2.h(this)
    if (!fqName.d() || fqName.a.isEmpty()) {
        return null
    }

    val packageFqName = fqName.g().e()
    val className = fqName.f().b()
    return Uc.n_2.c.a(className, packageFqName)?.a
}

/**
 * Parses an event binding from its JSON mapping.
 */
@Throws(JSONException::class)
fun parseAnalyticsEvent(obj: JSONObject): Ba.c_2 {
    val name = obj.getString("event_name")
    // Upper-casing with Locale.ENGLISH keeps names such as "click" mapping to the same constant
    // under any device locale. An unknown name throws IllegalArgumentException from valueOf, not
    // JSONException.
    val method = Ba.b_2.valueOf(obj.getString("method").uppercase(Locale.ENGLISH))
    val type = Ba.a_2.valueOf(obj.getString("event_type").uppercase(Locale.ENGLISH))
    val version = obj.getString("app_version")

    // "path" is required, but it may be an empty array. "parameters" is optional and becomes an
    // empty list when absent.
    val jsonPath = obj.getJSONArray("path")
    val path = ArrayList<Ba.e_2>()
    for (index in 0 until jsonPath.length()) {
        path.add(Ba.e_2(jsonPath.getJSONObject(index)))
    }

    val pathType = obj.optString("path_type", "absolute")

    val jsonParameters = obj.optJSONArray("parameters")
    val params = ArrayList<Ba.d_2>()
    if (jsonParameters != null) {
        for (index in 0 until jsonParameters.length()) {
            params.add(Ba.d_2(jsonParameters.getJSONObject(index)))
        }
    }

    // optString returns its default instead of throwing, so these keys and "path_type" may be
    // missing.
    val componentId = obj.optString("component_id")
    val activityName = obj.optString("activity_name")

    // The constructor takes componentId before pathType, which differs from the order the values
    // are read.
    return Ba.c_2(name, method, type, version, path, params, componentId, pathType, activityName)
}

/**
 * Extracts the navigator name from the navigator's name annotation, caching the result.
 */
fun Class<*>.getNavigatorName(): String {
    // Names are cached per class. A class that fails the check is never cached, so it throws again
    // on every call.
    var navigatorName = L3.a0_2.b[this] as String?
    if (navigatorName == null) {
        navigatorName = this.getAnnotation(Name::class.java)?.value
        if (navigatorName == null || navigatorName.length <= 0) {
            throw IllegalArgumentException("No @Navigator.Name annotation found for $simpleName")
        }
        L3.a0_2.b[this] = navigatorName
    }
    return navigatorName
}

/**
 * Returns the current UTC time as a LocalDateTime object.
 */
fun currentUtcDateTime(): LocalDateTime {
    return LocalDateTime.ofInstant(Clock.systemUTC().instant(), ZoneId.of("UTC"))
}

/**
 * Returns the type of the extension receiver of this function type, or `null` if the type
 * is not marked as an extension function type.
 */
fun Ld.v_2.getExtensionReceiverType(): Ld.v_2? {
    hasExtensionReceiver
    if (annotations.j(Tc.m_2.p) != null) {
        // The receiver sits right after the context parameters, so its index equals their count.
        val index = contextParameterCount
        return (I()[index] as Ld.Q_2).b()
    }
    return null
}

/**
 * Retrieves the currently selected text from the text field value.
 *
 * @return An [AnnotatedString] containing the selected text.
 */
fun TextFieldValue.getSelectedText(): AnnotatedString {
    // min and max make a reversed selection behave the same as a forward one. A collapsed cursor
    // gives an empty string.
    return annotatedString.subSequence(selection.min, selection.max)
}

/**
 * Retrieves the text that appears after the current selection.
 *
 * @param n The number of characters to retrieve after the selection.
 * @return An [AnnotatedString] containing up to `n` characters after the selection.
 */
fun TextFieldValue.getTextAfterCursor(n: Int): AnnotatedString {
    val start = selection.max
    // The end is clamped to the text length. For example, "hello" with the selection at 2..3 and n
    // = 5 gives the range 3..5, which is "lo".
    val end = min(selection.max + n, annotatedString.text.length)
    return annotatedString.subSequence(start, end)
}

/**
 * Retrieves a specified number of characters of text before the current selection.
 *
 * @param n The number of characters to return.
 * @return An [AnnotatedString] containing at most `n` characters before the selection,
 * starting at the beginning of the text if fewer are available.
 */
fun TextFieldValue.getTextBeforeCursor(n: Int): AnnotatedString {
    // The start is clamped to 0. For example, a cursor at 2 with n = 5 returns the first two
    // characters.
    val start = max(0, selection.min - n)
    val end = selection.min
    return annotatedString.subSequence(start, end)
}

/**
 * Resolves the text direction at [offset]: when the offset shares its line with a neighbouring
 * offset [P0.F_2.a] is used, otherwise (and for empty text) [P0.F_2.j].
 */
fun P0.F_2.resolveTextDirection(offset: Int): ResolvedTextDirection {
    val layoutInput = a
    if (layoutInput.a.text.length != 0) {
        val line = f(offset)
        // && binds tighter than ||, so each neighbour check tests its bound first. This keeps f
        // from being asked for offset -1 or past the end of the text.
        if (offset != 0 && line == f(offset - 1) || offset != layoutInput.a.text.length && line == f(offset + 1)) {
            return this.a(offset)
        }
    }
    return this.j(offset)
}

/**
 * The type arguments of this function type that describe its value parameters, excluding the
 * context parameters, the extension receiver and the return type.
 */
val Ld.v_2.valueParameterTypes: List<*>
    get() {
        hasExtensionReceiver
        val types = I()
        val contextParameterSize = contextParameterCount
        val skipExtensionReceiverIfAny =
            if (hasExtensionReceiver && annotations.j(Tc.m_2.p) != null) 1 else 0

        // Context parameters and the receiver come first and the return type comes last. For
        // example, [C, R, P1, P2, Ret] with one context parameter and a receiver gives [P1, P2].
        return types.subList(
            contextParameterSize + skipExtensionReceiverIfAny,
            types.size - 1
        )
    }

/**
 * Extracts a subset of bits from an integer.
 *
 * Shifts [self] right by [from] positions and keeps only the lower 5 bits.
 *
 * **Example:** `extractBits(0b10110100, 2) = 0b01101` (bits at positions 2-6)
 */
fun extractBits(self: Int, from: Int): Int {
    return (self shr from) and 0b11111
}

/**
 * Checks if this property is accessible at runtime.
 *
 * A property is considered accessible if none of its associated elements (field, getter, setter)
 * has accessibility disabled when checked via reflection.
 */
fun KProperty<*>.isAccessibleProperty(): Boolean {
    if (this is KMutableProperty<*>) {
        val javaField = this.javaField
        // isAccessible reports the flag set by setAccessible, not the declared visibility. A
        // property with no backing field, getter or setter returns true.
        if (javaField != null && !javaField.isAccessible) return false

        val javaGetter = this.getter.javaMethod
        if (javaGetter != null && !javaGetter.isAccessible) return false

        val javaSetter = this.setter.javaMethod
        if (javaSetter != null && !javaSetter.isAccessible) return false
    } else {
        val javaField = this.javaField
        if (javaField != null && !javaField.isAccessible) return false

        val javaGetter = this.getter.javaMethod
        if (javaGetter != null && !javaGetter.isAccessible) return false
    }
    return true
}

/**
 * Checks if this time is between the given dates
 */
fun LocalDateTime.isBetween(startDate: LocalDateTime, endDate: LocalDateTime): Boolean {
    // Both ends are exclusive, so a time equal to either date is not between them.
    return this.isAfter(startDate) && this.isBefore(endDate)
}

/**
 * Whether this type is a `Function` or a `SuspendFunction` type.
 */
val Ld.v_2.hasExtensionReceiver: Boolean
    get() {
        val descriptor = b0().f() ?: return false
        val kind = descriptor.resolveClassKind()
        return kind == Uc.h_2.c || kind == Uc.k_2.c
    }

/**
 * Whether the asset is a live movie or Roya premium content.
 */
fun isRoyaOrLive(asset: MediaAsset?): Boolean {
    if (asset is Movie) {
        return asset.isLive || asset.premiumContentType.isRoya
    }
    // A null asset gives false. Only a Movie can count as live.
    return asset?.premiumContentType?.isRoya ?: false
}

/**
 * Whether this type is a `SuspendFunction` type.
 */
val Ld.v_2.isSuspendFunctionType: Boolean
    get() {
        val descriptor = b0().f()
        return descriptor?.resolveClassKind() == Uc.k_2.c
    }

fun h1.g_2.addAnchor(anchor: h1.h_2) {
    a.add(h1.d_2(this, anchor, 0, 0, 0))
}

fun Activity.openExternalApp(appUrl: String, onError: (Throwable) -> Unit) {
    try {
        val launchAppIntent: Intent =
            Intent(Intent.ACTION_VIEW, Uri.parse(appUrl))
        startActivity(launchAppIntent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        Toast.makeText(this, "No compatible app found", Toast.LENGTH_SHORT).show()
        onError(e)
    }
}

/**
 * Factory function for create a new instance of the `DataStore` delegate.
 */
fun <T> createStore(name: String, serialize: Q1.a_2<T>): S1.b_2<T> {
    return S1.b_2(
        name,
        serialize,
        S1.a_2.g,
        CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))
    )
}

fun ed.b_2.reportLookupLocation(from: ed.a_2, scopeOwner: Wc.E_2, name: ud.f_2) {
    (scopeOwner as Zc.D_2).f.b()
    name.b()
}

fun printSlf4jWarning(msg: String?) {
    System.err.println("SLF4J: $msg")
}

fun logReportedException(msg: String?, th: Throwable) {
    val err = System.err
    err.println(msg)
    err.println("Reported exception:")
    th.printStackTrace()
}

/**
 * Rounds an offset (x and y) and packs it into a [Long].
 *
 * @return A [Long] where the higher 32 bits represent the x-coordinate, and the lower 32 bits represent the y-coordinate.
 */
fun toRoundedOffsetPacked(offset: Long): Long {
    val x = Math.round(n0.c_2.d(offset))
    val y = Math.round(n0.c_2.e(offset))
    // The mask keeps a negative y from sign-extending over x in the upper half. For example, x =
    // 1, y = -1 packs to 0x00000001FFFFFFFF.
    return (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
}

/**
 * Sets the collection item info of [node] from its position among the selectable children
 * of its parent collection.
 */
fun D1.l.applyPlaceOrderScroll(node: N0.n_2) {
    if (node.i().a[N0.q_2.g] != null) {
        throw ClassCastException()
    }
    val parent = node.j() ?: return

    // The node is indexed only when its parent carries the collection key and the collection
    // counts are not negative.
    if (parent.i().a[N0.q_2.e] != null) {
        val collectionInfo = parent.i().a[N0.q_2.f] as CollectionInfo?
        if (collectionInfo != null && (collectionInfo.a < 0 || collectionInfo.b < 0)) {
            return
        }
        if (!node.i().a.containsKey(N0.q_2.A)) {
            return
        }

        val selectableChildren = ArrayList<N0.n_2>()
        val children = N0.n_2.h(parent, true, 4)
        // This counts the selectable siblings placed before this node, which gives its zero-based
        // position among them.
        var beforeCount = 0
        for (index in 0 until children.size) {
            val child = children[index] as N0.n_2
            if (child.i().a.containsKey(N0.q_2.A)) {
                selectableChildren.add(child)
                if (child.c.`getPlaceOrder$ui_release`() < node.c.`getPlaceOrder$ui_release`()) {
                    beforeCount++
                }
            }
        }

        if (!selectableChildren.isEmpty()) {
            val isHorizontal = areClosePlacements(selectableChildren)
            // Only one axis carries the position and each span is 1. For example, the third
            // selectable item in a horizontal row gets row 0, column 2.
            val rowIndex = if (isHorizontal) 0 else beforeCount
            val columnIndex = if (isHorizontal) beforeCount else 0
            val selected = node.i().a[N0.q_2.A] ?: false
            this.j(D1.k_2.a(rowIndex, 1, columnIndex, 1, false, selected as Boolean))
        }
    }
}

/**
 * A header followed by a horizontally scrolling row.
 */
@Composable
fun HeaderLazyRow(
    contentPadding: PaddingValues,
    height: Dp,
    spacing: Dp,
    state: LazyListState,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    header: @Composable () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    Column {
        header()
        LazyRow(
            modifier = Modifier.height(height).fillMaxWidth(),
            state = state,
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(spacing),
            flingBehavior = flingBehavior,
            content = content,
        )
    }
}

/**
 * Splits the buffer into fields. Each field starts with a header byte holding the field type
 * in bits 3-6, a flag for an extra byte to skip in bit 2 and a flag for a varint length in bit 1;
 * without a length the field takes the rest of the buffer.
 */
fun parseFields(buffer: ByteBuffer): ArrayList<r2.q_2> {
    // The read-only view has its own position, so parsing never moves the caller's buffer and no
    // field can write through to it.
    val readBuffer = buffer.asReadOnlyBuffer()
    val fields = ArrayList<r2.q_2>()
    while (readBuffer.hasRemaining()) {
        // A negative byte sign-extends here, but every later test masks it, so only bits 1 to 6 of
        // the original byte matter.
        val header = readBuffer.get().toInt()
        // Four bits give field types 0 to 15. For example, header 0x1A gives type 3, no extra byte
        // and a varint length.
        val type = header shr 3 and 0xf
        // The byte after the header is read and dropped, so it is not counted in the field length.
        if (header shr 2 and 1 != 0) {
            readBuffer.get()
        }
        val length: Int
        // The length is a little-endian varint: each byte adds its low 7 bits and a set 0x80 bit
        // means another byte follows. For example, 0x85 0x01 gives 5 + (1 shl 7) = 133. At most 8
        // bytes are read.
        if (header shr 1 and 1 != 0) {
            var value = 0
            for (shift in 0 until 8) {
                val next = readBuffer.get().toInt()
                value = value or ((next and 0x7f) shl (shift * 7))
                if (next and 0x80 == 0) {
                    break
                }
            }
            length = value
        } else {
            // A field with no length flag takes everything left, so it must be the last field in
            // the buffer.
            length = readBuffer.remaining()
        }
        // The duplicate shares content but has its own position and limit, so each field sees only
        // its own bytes. The limit and position calls go through Buffer so they resolve on
        // runtimes where ByteBuffer does not override them.
        val fieldBuffer = readBuffer.duplicate()
        (fieldBuffer as Buffer).limit(readBuffer.position() + length)
        fields.add(r2.q_2(type, fieldBuffer))
        (readBuffer as Buffer).position(readBuffer.position() + length)
    }
    return fields
}

/**
 * A rail of items below a header that notifies when the end of the list is reached.
 */
@Composable
fun <T> ContentRail(
    header: @Composable () -> Unit,
    items: List<T>,
    showTitle: Boolean,
    itemWidth: Dp,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(horizontal = RailHorizontalPadding),
    height: Dp,
    spacing: Dp = RailItemSpacing,
    loadMoreBuffer: Int = 1,
    onClick: (T) -> Unit,
    isLoading: Boolean,
    titleMaxLines: Int,
) {
    HeaderLazyRow(
        contentPadding = contentPadding,
        height = height,
        spacing = spacing,
        state = state,
        header = header,
    ) {
        items(items = items) { item ->
            Box(modifier = Modifier.width(itemWidth).clickable { onClick(item) })
        }
    }
    val onLoadMore: () -> Unit = remember { {} }
    LoadMoreEffect(state, loadMoreBuffer, onLoadMore)
}

/**
 * A dialog with a confirm and a dismiss button.
 */
@Composable
fun ConfirmDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = { Text(text = stringResource(android.R.string.dialog_alert_title)) },
        text = {},
    )
}

/**
 * A download entry that asks for confirmation before deleting when swiped from end to start.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeableDownloadItem(
    item: DownloadItem,
    height: Dp,
    onClickDownload: (DownloadItem) -> Unit,
    onClick: () -> Unit = {},
    onSwipedToDelete: (DownloadItem) -> Unit,
) {
    var showDeleteDialog by remember { mutableStateOf(false) }
    val confirmStateChange: (DismissValue) -> Boolean = remember {
        { dismissValue ->
            if (dismissValue == DismissValue.DismissedToStart) {
                showDeleteDialog = true
            }
            // Returning false always rejects the dismiss, so the row slides back. Deletion happens
            // only through the confirm button in the dialog.
            false
        }
    }
    val dismissState = rememberDismissState(confirmStateChange = confirmStateChange)
    SwipeToDismiss(
        state = dismissState,
        directions = setOf(DismissDirection.EndToStart),
        background = {
            Box(modifier = Modifier.fillMaxWidth().height(height))
        },
        dismissContent = {
            Box(modifier = Modifier.fillMaxWidth().height(height).clickable(onClick = onClick)) {
                TextButton(onClick = { onClickDownload(item) }) {
                    Text(text = item.toString())
                }
            }
        },
    )
    if (showDeleteDialog) {
        AlertDialog(
            onDismissRequest = remember { { showDeleteDialog = false } },
            confirmButton = {
                TextButton(onClick = {
                    onSwipedToDelete(item)
                    showDeleteDialog = false
                }) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteDialog = false }) {
                    Text(text = stringResource(android.R.string.cancel))
                }
            },
            title = { Text(text = stringResource(android.R.string.dialog_alert_title)) },
            text = { Text(text = item.toString()) },
        )
    }
}

/**
 * A dropdown menu item.
 */
@Composable
fun MenuItem(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = MenuDefaults.DropdownMenuItemContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) {
    DropdownMenuItem(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        content = content,
    )
}

/**
 * Packs the two integers [this] and [value] into a `Long`.
 * The most significant bits represent the first element, and the least significant bits represent the second element.
 */
infix fun Int.pack(value: Int): Long {
    // The mask on the second value keeps its sign bits out of the first. For example, 2 pack 3 =
    // 0x0000000200000003, and 1 pack -1 = 0x00000001FFFFFFFF.
    return (this.toLong() shl 32) or (value.toLong() and 0xFFFFFFFFL)
}

/**
 * Builds the rectangle with its top-left corner at [offset] and the given [size].
 */
fun toRect(offset: Long, size: Long): Rect {
    return Rect(
        n0.c_2.d(offset),
        n0.c_2.e(offset),
        n0.c_2.d(offset) + n0.f_2.d(size),
        n0.c_2.e(offset) + n0.f_2.b(size)
    )
}

/**
 * A single-line search field with a search icon, a clear button and a border that follows focus.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    focusRequester: FocusRequester,
    hint: String,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val trailingIcon: (@Composable () -> Unit)? = if (value.text.isNotEmpty()) {
        {
            // A fresh value also resets the selection and composition, not just the text.
            IconButton(onClick = { onValueChange(TextFieldValue("")) }) {
                Icon(imageVector = Icons.Default.Clear, contentDescription = null)
            }
        }
    } else {
        null
    }
    val leadingIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Search, contentDescription = null)
    }
    val placeholder: @Composable () -> Unit = { Text(text = hint) }
    val onSearch: KeyboardActionScope.() -> Unit = remember(focusManager, keyboardController) {
        {
            // Search clears focus and hides the keyboard, and onFocusChanged then switches the
            // border back to the unfocused color.
            focusManager.clearFocus()
            keyboardController?.hide()
        }
    }
    val keyboardActions = KeyboardActions(onSearch = onSearch)
    val colors = TextFieldDefaults.textFieldColors(
        focusedIndicatorColor = appColors().accent,
        backgroundColor = appColors().surface,
        unfocusedIndicatorColor = appColors().accent,
    )
    val textStyle = TextStyle.Default
    val textColor = textStyle.color.takeOrElse { colors.textColor(true).value }
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))
    val interactionSource = remember { MutableInteractionSource() }
    val shape = RoundedCornerShape(16)
    val focusedBorderColor = appColors().primary
    var borderColor by remember { mutableStateOf(SearchFieldBorder) }
    // This is keyed on the focused color so a theme change rebuilds the lambda instead of keeping
    // the old color.
    val onFocusChanged: (FocusState) -> Unit = remember(keyboardController, focusedBorderColor) {
        { focusState ->
            borderColor = if (focusState.isFocused) focusedBorderColor else SearchFieldBorder
            if (focusState.isFocused) {
                keyboardController?.show()
            }
        }
    }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .testTag("search_text_field")
            .focusRequester(focusRequester)
            .onFocusChanged(onFocusChanged)
            .background(colors.backgroundColor(true).value, shape)
            .border(1.8.dp, borderColor, shape)
            .defaultMinSize(
                minWidth = TextFieldDefaults.MinWidth,
                minHeight = TextFieldDefaults.MinHeight,
            ),
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        minLines = 1,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(false).value),
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value.text,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                colors = colors,
            )
        },
    )
}

/**
 * Reads the whole stream as text and closes it.
 */
suspend fun InputStream.readStreamAsText(): String {
    return use { stream ->
        coroutineScope { stream.bufferedReader().readText() }
    }
}

@Throws(r2.p::class)
fun throwIfTrue(condition: Boolean) {
    if (condition) {
        throw r2.p()
    }
}

fun Array<Any?>.insertTwoElements(index: Int, value1: Any?, value2: Any?): Array<Any?> {
    // The index must be between 0 and size inclusive, or copyInto throws. For example, [a, b, c]
    // with index 1 gives [a, x, y, b, c].
    val copy = arrayOfNulls<Any?>(this.size + 2)

    this.copyInto(copy, 0, 0, index)
    this.copyInto(
        copy, index + 2, index, this.size
    )

    copy[index] = value1
    copy[index + 1] = value2

    return copy
}

fun removeTwoElements(index: Int, array: Array<Any?>): Array<Any?> {
    // This needs index + 2 <= size. For example, [a, x, y, b, c] with index 1 gives [a, b, c].
    val copy = arrayOfNulls<Any?>(array.size - 2)

    array.copyInto(copy, 0, 0, index)

    array.copyInto(
        copy, index, index + 2, array.size
    )

    return copy
}

fun removeElement(index: Int, array: Array<Any?>): Array<Any?> {
    // This needs 0 <= index < size. An empty array fails on the negative array size.
    val copy = arrayOfNulls<Any?>(array.size - 1)

    array.copyInto(copy, 0, 0, index)
    array.copyInto(copy, index, index + 1, array.size)

    return copy
}

/**
 * Throws the copy of this exception made by [io.ktor.utils.io.A_2.b], or this exception itself
 * when no copy is made.
 */
fun Throwable.throwSuppressedException() {
    var copy: Throwable? = null
    try {
        copy = io.ktor.utils.io.A_2.b(this, this)
    } catch (e: Throwable) {
        // A failed copy falls back to the original exception.
    }
    // This never returns normally. A failed copy still throws the original exception.
    throw copy ?: this
}

/**
 * Returns true when there are fewer than two nodes, or when the summed distances between
 * consecutive nodes are smaller vertically than horizontally.
 */
fun areClosePlacements(nodes: ArrayList<N0.n_2>): Boolean {
    if (nodes.size < 2) return true

    // Distances are taken between neighbours in list order, not sorted by position, and x and y
    // are summed separately.
    val distances: List<n0.c_2> = if (nodes.size != 0 && nodes.size != 1) {
        val result = ArrayList<n0.c_2>()
        var previous = nodes[0]
        for (index in 0 until nodes.lastIndex) {
            val current = nodes[index + 1]
            result.add(
                n0.c_2(
                    k6.a_2.i(
                        abs(n0.c_2.d(previous.e().b()) - n0.c_2.d(current.e().b())),
                        abs(n0.c_2.e(previous.e().b()) - n0.c_2.e(current.e().b())),
                    )
                )
            )
            previous = current
        }
        result
    } else {
        emptyList()
    }

    val totalDistance = if (distances.size == 1) {
        distances.first().a_4
    } else {
        distances.reduce { acc, next -> n0.c_2(n0.c_2.h(acc.a_4, next.a_4)) }.a_4
    }

    val distX = n0.c_2.d(totalDistance)
    val distY = n0.c_2.e(totalDistance)

    // Ties count as vertical. For example, nodes at (0,0), (100,5) and (200,0) give dx = 200 and
    // dy = 10, so they count as horizontal.
    return distY < distX
}

/**
 * Closes this [Closeable] if it is not null. When [cause] is not null, an exception thrown while
 * closing is added to the suppressed exceptions of [cause] instead of being thrown.
 */
fun Closeable?.closeWithSuppressed(cause: Throwable?) {
    if (this != null) {
        // With no cause, a failure in close is thrown. With a cause, it is attached to the cause
        // so the original failure is not masked.
        if (cause == null) {
            this.close()
        } else {
            try {
                this.close()
            } catch (e: Throwable) {
                cause.addSuppressed(e)
            }
        }
    }
}

/**
 * Returns the number of context parameters declared for this type, or 0 if not annotated.
 */
val Ld.v_2.contextParameterCount: Int
    get() {
        // A type without the annotation reports 0, so callers treat it as having no context
        // parameters.
        val annotation = annotations.j(Tc.m_2.q) ?: return 0
        val value = annotation.a().getValue(Tc.n_2.e) as zd.k_2
        return (value.a as Number).toInt()
    }

/**
 * The mapping depends on the declaration order of the enum constants. Reordering them changes the
 * variance silently.
 */
fun Variance.toVarianceKind(): TypeVariance = when (ordinal) {
    0 -> TypeVariance.INV
    1 -> TypeVariance.IN
    2 -> TypeVariance.OUT
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Builds a function type from its context receivers, receiver, parameters and return type,
 * adding the extension and context parameter annotations where needed.
 */
fun createFunctionType(
    builtIns: Tc.h_2,
    annotations: Xc.h_2,
    receiverType: Ld.v_2?,
    contextReceiverTypes: List<Ld.v_2>,
    parameterTypes: ArrayList<Ld.v_2>,
    returnType: Ld.v_2,
    suspendFunction: Boolean,
): Ld.z_2 {
    var typeAnnotations = annotations

    // The capacity counts context receivers, the optional receiver, the parameters and one slot
    // for the return type.
    val arguments = ArrayList<Ld.Q_2>(
        contextReceiverTypes.size + parameterTypes.size + (if (receiverType != null) 1 else 0) + 1
    )
    // Context receivers come first and the return type comes last. The getters that read this type
    // back, contextParameterTypes, getExtensionReceiverType and valueParameterTypes, rely on this
    // order.
    arguments.addAll(contextReceiverTypes.map { wc.h_2.i(it) })
    Ud.k_2.a(arguments, if (receiverType != null) wc.h_2.i(receiverType) else null)
    parameterTypes.forEachIndexed { _, type ->
        arguments.add(wc.h_2.i(type))
    }
    arguments.add(wc.h_2.i(returnType))

    // The arity leaves out the return type. For example, one context receiver, a receiver and two
    // parameters pick Function4 with five type arguments.
    val parameterCount = contextReceiverTypes.size + parameterTypes.size + (if (receiverType == null) 0 else 1)
    val classDescriptor: Wc.e_2 = if (suspendFunction) {
        builtIns.u(parameterCount)
    } else {
        builtIns.j("Function$parameterCount")
    }

    if (receiverType != null) {
        val extensionFunctionType = Tc.m_2.p
        // The annotation is added only when it is absent, so rebuilding from an already annotated
        // set does not duplicate it.
        if (!typeAnnotations.r(extensionFunctionType)) {
            val extended = typeAnnotations + Xc.k_2(builtIns, extensionFunctionType, emptyMap<ud.f_2, zd.g_2>())
            typeAnnotations = if (extended.isEmpty()) Xc.g_2.a else Xc.i_2(extended, 0)
        }
    }

    if (!contextReceiverTypes.isEmpty()) {
        val contextParameterSize = contextReceiverTypes.size
        val contextFunctionTypeParams = Tc.m_2.q
        if (!typeAnnotations.r(contextFunctionTypeParams)) {
            // The stored count is what contextParameterCount reads back to split off the leading
            // context types.
            val arguments1 = mapOf(Tc.n_2.e to zd.k_2(contextParameterSize))
            val extended = typeAnnotations + Xc.k_2(builtIns, contextFunctionTypeParams, arguments1)
            typeAnnotations = if (!extended.isEmpty()) Xc.i_2(extended, 0) else Xc.g_2.a
        }
    }

    return Ld.d_2.q(Ld.c_2.v(typeAnnotations), classDescriptor, arguments)
}

/**
 * Calculates the number of whole days between two [LocalDateTime] objects, ensuring the result is never negative.
 */
fun LocalDateTime.daysBetween(endDate: LocalDateTime): Int {
    val between: Duration = Duration.between(this, endDate)
    // Whole 24-hour periods are counted, not calendar days. For example, 47 hours gives 1, and
    // 23:00 to 01:00 the next day gives 0.
    val days = (between.toHours() / 24).toInt()
    return if (days < 0) 0 else days
}

/**
 * Retrieves the name given by the annotation [Tc.m_2.r] on this type, if present and a valid identifier.
 */
val Ld.v_2.propertyNameByAnnotationOrNull: ud.f_2?
    get() {
        val annotation = annotations.j(Tc.m_2.r) ?: return null
        // A name is returned only when the annotation has exactly one argument, that argument is a
        // string value, and the string is a valid identifier. Otherwise the result is null.
        val name = (annotation.a().values.singleOrNull() as? zd.w_2)?.a as String?
        return name
            ?.takeIf { ud.f_2.g(it) }
            ?.let { ud.f_2.f(it) }
    }

/**
 * Returns the component of the given type from a component holder, following nested
 * component managers until a component is reached.
 */
fun <T> Any.getComponentByType(type: Class<T>): T {
    // Each holder level is followed until an object of the component interface is reached.
    // type.cast throws ClassCastException if that object is not of the requested type.
    if (this is kb.a_2) {
        return type.cast(this)
    }
    if (this !is kb.b_2<*>) {
        throw IllegalStateException(
            "Given component holder " + this.javaClass.toString() +
                " does not implement " + kb.a_2::class.java.toString() + " or " + kb.b_2::class.java.toString()
        )
    }
    return this.a()!!.getComponentByType(type)
}

/**
 * Get the provider name based on the premium content type, falling back to the asset's own provider.
 */
fun MediaAsset.getProviderDisplayName(premiumContent: PremiumContentType): String {
    return when {
        // The first matching flag wins, so the order of these checks decides which name an asset
        // with several flags gets.
        premiumContent.isOsn -> "OSN"
        premiumContent.isStarzplay -> "Starzplay"
        premiumContent.isTod -> "TOD"
        premiumContent.isWide -> "Wide"
        premiumContent.isRotana -> "Rotana"
        premiumContent.isOneThousandOne -> "1001"
        premiumContent.isAlsharqiya -> "Al Sharqiya"
        premiumContent.isLaliga -> "Laliga"
        else -> provider.takeUnless { it.isNullOrBlank() } ?: "Unknown"
    }
}

/**
 * Get the [AssetType] for the given asset.
 */
fun MediaAsset.toAnalyticsAssetType(): AssetType = when (this) {
    is Cast -> AssetType.Cast
    is Program -> AssetType.Program
    is Movie -> if (isLive) AssetType.Live else AssetType.Movie
    is Show -> AssetType.Show
    is Trailer -> AssetType.Trailer
    else -> AssetType.Show
}

/**
 * Retrieves the context parameter types of this function type: the first N type arguments,
 * where N is [contextParameterCount].
 */
val Ld.v_2.contextParameterTypes: List<Ld.v_2>
    get() {
        hasExtensionReceiver
        val contextParameterSize = contextParameterCount
        if (contextParameterSize == 0) return emptyList()
        return I().subList(0, contextParameterSize).map { (it as Ld.Q_2).b() }
    }

/**
 * Returns the current time in milliseconds since the Epoch (January 1, 1970 UTC).
 */
fun currentTimeMillis(): Long {
    return Clock.systemUTC().instant().toEpochMilli()
}

/**
 * Builds a map of analytics data from a [MediaAsset].
 */
fun buildAssetAnalyticsMap(assetInfo: MediaAsset): LinkedHashMap<String, String?> {
    val analyticsMap = linkedMapOf<String, String?>(
        "contentId" to assetInfo.id,
        "title" to assetInfo.title,
        "description" to assetInfo.description,
        "genre" to assetInfo.genres.joinToString(", ") { it.toString() }
    )

    // LinkedHashMap keeps insertion order, so the common keys always come first.
    when (assetInfo) {
        is Channel -> {
            // For channels the channel name is the asset id.
            analyticsMap["channelName"] = assetInfo.id
            analyticsMap["liveStream"] = "true"
        }
        is Episode -> {
            analyticsMap["publishDate"] = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(assetInfo.publishDate)
            // Milliseconds are truncated to whole seconds. For example, 90500 becomes "90".
            analyticsMap["duration"] = TimeUnit.MILLISECONDS.toSeconds(assetInfo.duration).toString()
            analyticsMap["playbackUrl"] = assetInfo.media
            analyticsMap["episodeNumber"] = assetInfo.episodeNumber.toString()
            analyticsMap["seasonNumber"] = assetInfo.seasonNumber.toString()
            analyticsMap["program"] = assetInfo.showTitle
        }
        is Movie -> {
            analyticsMap["publishDate"] = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(assetInfo.publishDate)
            analyticsMap["duration"] = TimeUnit.MILLISECONDS.toSeconds(assetInfo.duration).toString()
            analyticsMap["playbackUrl"] = assetInfo.media
        }
        is Program -> {
            // Writing an existing key of a LinkedHashMap replaces the value but keeps the key's
            // original position.
            analyticsMap["title"] = assetInfo.mediaId
            analyticsMap["channelName"] = assetInfo.channelName
            analyticsMap["liveStream"] = "true"
            analyticsMap["playbackUrl"] = assetInfo.media
        }
        else -> {}
    }

    return analyticsMap
}

/**
 * Converts a LocalDateTime to milliseconds since the Unix epoch, assuming UTC.
 */
fun LocalDateTime.toEpochMillisUtc(): Long {
    // The value is treated as UTC, which matches what currentUtcDateTime produces.
    return this.toInstant(ZoneOffset.UTC).toEpochMilli()
}

/**
 * Parses a UTC time string into a LocalDateTime object, or null if it cannot be parsed.
 */
fun String.parseUtcDateTime(): LocalDateTime? {
    return try {
        // Instant.parse needs an ISO-8601 instant with a zone designator. Any string it rejects is
        // logged and yields null instead of throwing.
        Instant.parse(this).atZone(ZoneId.of("UTC")).toLocalDateTime()
    } catch (e: Exception) {
        Timber.d(e)
        null
    }
}
