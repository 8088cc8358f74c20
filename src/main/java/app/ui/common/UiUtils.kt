@file:JvmName("UiUtils")

package app.ui.common

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntRect
import io.ktor.utils.io.core.Buffer
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import androidx.core.content.ContextCompat
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.media3.exoplayer.offline.Download
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.widget.EdgeEffect
import android.widget.ProgressBar
import androidx.activity.compose.BackHandler
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.media3.common.f
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Show
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadItemShow
import app1001.common.feature.downloads.DownloadsEvent
import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.offline.OfflineContent
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import app.base.TrackScreenView
import createpassword.CreatePasswordViewModel
import createpassword.CreatePasswordViewState
import downloads.DownloadsViewModel
import io.sentry.android.core.SentryLogcatAdapter
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlinx.coroutines.flow.asStateFlow
import theme.Dimens
import theme.LocalAppColors
import theme.ScreenContainer
import timber.log.Timber
import app.analytics.AnalyticsTracker
import E0.*
import J2.*
import Qc.*
import Xb.*
import c1.*
import n0.*

lateinit var unityPlayer: Class<*>

/**
 * Throws when the type has no classifier; otherwise classifierErasure takes over, and it calls
 * back here for a type parameter's bound, so the two functions recurse until a KClass is reached.
 */
fun KType.typeErasure(): KClass<*> {
    val classifier = classifier
        ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    return classifier.classifierErasure()
}

/**
 * Picks one of four style resources from two tests: dark theme or not, and whether the contrast
 * check returned -570425344 rather than white. For example, dark theme with that non-white result
 * gives 2132018018, and light theme with white gives 2132018016.
 */
fun Context.getThemeStyleRes(): Int {
    return when {
        isDarkTheme() -> {
            if (getThemeColorByContrast() == -570425344) 2132018018 else 2132018019
        }
        else -> {
            if (getThemeColorByContrast() == -570425344) 2132018020 else 2132018016
        }
    }
}

@ColorInt
fun Context.resolveColorAttr(@AttrRes colorAttr: Int): Int {
    val resolvedAttr = TypedValue()
    // The boolean result of resolveAttribute is ignored, so an attribute missing from the theme
    // leaves the TypedValue as constructed and falls to the data branch.
    theme.resolveAttribute(colorAttr, resolvedAttr, true)
    // resolvedAttr.resourceId is anything other than 0, use the color
    // from the resource. If it is 0, use the color from the data field
    return if (resolvedAttr.resourceId != 0) {
        resources.getColor(resolvedAttr.resourceId)
    } else {
        resolvedAttr.data
    }
}

/**
 * Returns 0 when the theme does not define the attribute; createThemedContext and getDialogTheme
 * treat 0 as "not set".
 */
fun Context.resolveResourceAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.resourceId else 0
}

/**
 * Uses at most the first five cast names, joined by ", "; an empty list gives an empty string.
 */
@Composable fun MediaAsset.castNames(): String {
    return casts.take(5).joinToString(", ")
}

/**
 * Same rule as castNames: the first five directors, comma separated.
 */
@Composable fun MediaAsset.directorNames(): String {
    return directors.take(5).joinToString(", ")
}

/**
 * Builds one " • "-joined line in a fixed order: publish date, then season count for a Show or
 * duration for anything else, then every genre name, then every rating. Each part is skipped when
 * it is empty.
 */
@Composable fun MediaAsset.buildMetadataLine(): String {
    val metadata = mutableListOf<String>()

    val publishDate = publishDateRaw
    val genreNames = genres.map { it.name }
    val ratings = parentalRatings.map { it.rating }
    // toMinutes truncates, so 5,400,000 ms gives 90, while anything under 60,000 ms gives 0 and
    // the duration entry is dropped.
    val durationMinutes = TimeUnit.MILLISECONDS.toMinutes(duration)

    if (publishDate.length > 0) {
        metadata.add(publishDate)
    }

    // Add season count for shows or duration in minutes otherwise
    if (this is Show) {
        // The season count is passed as the format argument of the string resource, so the wording
        // comes from resources.
        metadata.add(stringResource(2131952344, seasonCount))
    } else {
        if (durationMinutes > 0L) {
            metadata.add(stringResource(2131952223, durationMinutes))
        }
    }

    // Add genres if available
    if (genreNames.isNotEmpty()) {
        metadata.addAll(genreNames)
    }

    // Add ratings if available
    if (ratings.isNotEmpty()) {
        metadata.addAll(ratings)
    }

    // Example: a non-show with a date, a 90-minute duration, genres Drama and Crime and no ratings
    // joins into four entries separated by three bullets.
    return metadata.joinToString(" • ")
}

/**
 * Allows up to ten producers, unlike the five used for cast and directors.
 */
@Composable fun MediaAsset.producerNames(): String {
    return producers.take(10).joinToString(", ")
}

@Composable fun MediaAsset.providerName(): String {
    return provider
}

/**
 * Returns false at once when the descriptor's name is not in fd.g_2.d. When both the Bd.f_2.c
 * membership test passes and A() is empty, the result is true. Otherwise the member must pass
 * Tc.h_2.y and then counts only if some descriptor from g() passes the same test recursively.
 */
fun isSpecialBuiltinMember(callableMemberDescriptor: Wc.c_2): Boolean {
    if (!fd.g_2.d.contains(callableMemberDescriptor.name)) {
        return false
    }
    if (!(fd.g_2.c as Iterable<*>).contains(Bd.f_2.c(callableMemberDescriptor)) ||
        !callableMemberDescriptor.A().isEmpty()
    ) {
        if (!Tc.h_2.y(callableMemberDescriptor)) {
            return false
        }
        val overriddenDescriptors = callableMemberDescriptor.g()
        // The member counts when any overridden descriptor does
        return overriddenDescriptors.any { isSpecialBuiltinMember(it as Wc.c_2) }
    }
    return true
}

fun Context.isDebuggable(): Boolean {
    // Kotlin's infix and binds tighter than !=, so this tests the masked flag bit; the flag comes
    // from the installed application info.
    return applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}

fun Context.isDarkTheme(): Boolean {
    val value = TypedValue()
    // False both when the attribute is absent and when it resolves to zero, so an unset attribute
    // means the light variant.
    return theme.resolveAttribute(2130969205, value, true) && value.data != 0
}

// True when every corner has equal x and y radii, all matching the top-left x radius
fun RoundRect.isUniformCorners(): Boolean {
    // Compares with exact float equality, so radii that differ by rounding noise count as
    // non-uniform.
    val radius = n0.a_2.b(e)
    return radius == n0.a_2.c(e) &&
        radius == n0.a_2.b(f) && radius == n0.a_2.c(f) &&
        radius == n0.a_2.b(g) && radius == n0.a_2.c(g) &&
        radius == n0.a_2.b(h) && radius == n0.a_2.c(h)
}

fun h1.g_2.addAnchor(anchor: h1.i_2) {
    // Wraps this receiver and the anchor, with fixed arguments 0, 0 and 1, into a new h1.d_2 and
    // appends it to a.
    a.add(h1.d_2(this, anchor, 0, 0, 1))
}

/**
 * Keeps list order and drops null items and items equal to Ed.n_2.b; an item of any other type
 * makes the cast throw ClassCastException.
 */
fun filterNonEmpty(list: ArrayList<*>): Ud.f_2<Any?> {
    val result = Ud.f_2<Any?>()
    for (item in list) {
        val scope = item as Ed.o_2?
        if (scope != null && scope != Ed.n_2.b) {
            result.add(item)
        }
    }
    return result
}

fun EdgeEffect.onPullDistance(deltaDistance: Float, displacement: Float): Float {
    // On API 31 and later the result of the delegated call is returned; on older versions the
    // other call runs and deltaDistance itself is returned unchanged.
    return if (Build.VERSION.SDK_INT >= 31) {
        I1.e_2.c(this, deltaDistance, displacement)
    } else {
        I1.d_2.a(this, deltaDistance, displacement)
        deltaDistance
    }
}

/**
 * Each edge goes through roundToInt, which rounds halves upward: 1.5 becomes 2 and -1.5 becomes
 * -1; a NaN edge throws IllegalArgumentException.
 */
fun Rect.toIntRect(): IntRect {
    return IntRect(
        a_4.roundToInt(),
        b.roundToInt(),
        c.roundToInt(),
        d.roundToInt()
    )
}

/**
 * Looks up the class by name once and caches it in unityPlayer, but looks up the method again on
 * every call. Any exception, including a missing class, is logged and swallowed, so callers never
 * see a failure.
 */
fun sendUnityMessage(fnName: String, message: String) {
    try {
        if (!::unityPlayer.isInitialized) {
            unityPlayer = Class.forName("com.unity3d.player.UnityPlayer")
        }
        val sendMessageMethod = unityPlayer.getMethod(
            "UnitySendMessage",
            String::class.java,
            String::class.java,
            String::class.java
        )

        sendMessageMethod.invoke(unityPlayer, "UnityFacebookSDKPlugin", fnName, message)
    } catch (ex: Exception) {
        SentryLogcatAdapter.e("n7.a", "Failed to send message to Unity", ex)
    }
}

/**
 * Logs the exception through Timber and records it in Crashlytics, then adds the same fixed
 * breadcrumb text to Crashlytics whatever the exception was.
 */
fun logError(exception: Throwable) {
    Timber.tag("brightcove_error").e("Error: $exception")
    Firebase.crashlytics.recordException(exception)
    Firebase.crashlytics.log(("[message] ").plus("cause unknown!"))
}

fun tintIndeterminate(context: Context, bar: ProgressBar) {
    // Determinate bars are left as they are; only the indeterminate drawable is tinted.
    if (!bar.isIndeterminate) {
        return
    }

    val color = ContextCompat.getColor(context, if (context.isDarkTheme()) 2131100281 else 2131100280)
    // SRC_IN keeps the drawable's shape and replaces its pixel colors with the chosen color.
    bar.indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

fun unmarshall(data: ByteArray, creator: Parcelable.Creator<*>): Any {
    val parcel = Parcel.obtain()
    parcel.unmarshall(data, 0, data.size)
    // unmarshall leaves the read position at the end of the data, so the creator would read
    // nothing without rewinding to 0.
    parcel.setDataPosition(0)
    val createdObject = try {
        creator.createFromParcel(parcel)
    } finally {
        // Recycling in finally returns the parcel to the pool even when createFromParcel throws;
        // the exception still reaches the caller.
        parcel.recycle()
    }
    return createdObject
}

fun LayoutCoordinates.mappedBounds(): Rect {
    // Takes the bounds from E0.d0_2.f, passes the top-left and bottom-right corners through n one
    // at a time, and builds a Rect from the x and y of each result.
    val bounds = E0.d0_2.f(this)
    val topLeft = n(k6.a_2.i(bounds.a_4, bounds.b))
    val bottomRight = n(k6.a_2.i(bounds.c, bounds.d))
    return Rect(n0.c_2.d(topLeft), n0.c_2.e(topLeft), n0.c_2.d(bottomRight), n0.c_2.e(bottomRight))
}

fun appendBuffer(dst: Buffer, src: Buffer, maxSize: Int): Int {
    // The copy size is the smaller of src.c - src.b and maxSize, so the return value can be less
    // than maxSize.
    val size = minOf(src.c - src.b, maxSize)
    val limit = dst.e
    val writePosition = dst.c
    val remainingBeforeLimit = limit - writePosition
    // The limit is checked only when the write would reach it. The total room is capacity -
    // writePosition. For example, capacity 100, limit 90, writePosition 85 and size 10 give 5
    // remaining and 15 of room, so the limit is raised to 100. A size of 20 throws instead.
    if (remainingBeforeLimit <= size) {
        val capacity = dst.f
        if (capacity - limit + remainingBeforeLimit < size) {
            throw IllegalArgumentException("Can't append buffer: not enough free space at the end")
        }
        // When remainingBeforeLimit equals size exactly, this difference is 0 and the limit stays
        // where it is.
        if (writePosition + size - limit > 0) {
            dst.e = capacity
        }
    }
    val readPosition = src.b
    // Copies size bytes from src.a, starting at readPosition, into dst.a at writePosition;
    // afterwards src.c and dst.a each receive the copied count.
    Ub.b_2.a(src.a, dst.a, readPosition, size, writePosition)
    src.c(size)
    dst.a(size)
    return size
}

/**
 * A clickable Surface with the Button role. Content and background colors switch on enabled. When
 * an elevation is given, the elevation follows the active interaction. The default elevation is
 * remembered with constant keys, so it is created only once.
 */
@Composable fun ContentCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    elevation: O.m0_2? = remember(2.dp, 8.dp, 0.dp, 4.dp, 4.dp) {
        O.m0_2(2.dp, 8.dp, 0.dp, 4.dp, 4.dp)
    },
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: O.i0_2 = O.W_2.a(),
    contentPadding: PaddingValues = O.W_2.a,
    content: @Composable RowScope.() -> Unit
) {
    // A source passed by the caller is used as is, so outside code sees the same interactions;
    // otherwise one is remembered for this card.
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val contentColor = rememberUpdatedState(if (enabled) colors.b else colors.d)
    val semanticsModifier = modifier.semantics(mergeDescendants = false) { role = Role.Button }
    val backgroundColor = rememberUpdatedState(if (enabled) colors.a else colors.c)

    // With elevation null no interaction collector is launched and the Surface gets 0.dp.
    val elevationAnimatable = if (elevation == null) {
        null
    } else {
        val activeInteractions = remember { mutableStateListOf<Interaction>() }
        LaunchedEffect(source) {
            // Each start interaction is added to the list and removed again by its matching
            // release, cancel, exit or unfocus, so the list holds only the interactions still in
            // progress.
            source.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press, is HoverInteraction.Enter, is FocusInteraction.Focus ->
                        activeInteractions.add(interaction)
                    is PressInteraction.Release -> activeInteractions.remove(interaction.press)
                    is PressInteraction.Cancel -> activeInteractions.remove(interaction.press)
                    is HoverInteraction.Exit -> activeInteractions.remove(interaction.enter)
                    is FocusInteraction.Unfocus -> activeInteractions.remove(interaction.focus)
                }
            }
        }
        // The most recent active interaction wins. For example, hovering and then pressing gives
        // [Enter, Press] and the press elevation; releasing removes Press, and the elevation goes
        // back to the hover value.
        val lastInteraction = activeInteractions.lastOrNull()
        // Disabled is checked first, so a disabled card uses elevation.c even while hovered or
        // focused.
        val target = when {
            !enabled -> elevation.c
            lastInteraction is PressInteraction.Press -> elevation.b
            lastInteraction is HoverInteraction.Enter -> elevation.d
            lastInteraction is FocusInteraction.Focus -> elevation.e
            else -> elevation.a
        }
        // Remembered without a key, so the first target only sets the start value; later targets
        // animate through the effect keyed on target.
        val animatable = remember { Animatable(target, Dp.VectorConverter) }
        LaunchedEffect(target) {
            animatable.animateTo(target)
        }
        animatable
    }

    Surface(
        onClick = onClick,
        modifier = semanticsModifier,
        enabled = enabled,
        shape = shape,
        color = backgroundColor.value,
        contentColor = contentColor.value.copy(alpha = 1f),
        border = border,
        elevation = elevationAnimatable?.value ?: 0.dp,
        interactionSource = source
    ) {
        // The Surface gets the color at full opacity, and its alpha is passed on through
        // LocalContentAlpha to the row's content.
        CompositionLocalProvider(LocalContentAlpha provides contentColor.value.alpha) {
            Row(
                modifier = Modifier.padding(contentPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = content
            )
        }
    }
}

fun byteReadChannelOf(content: ByteArray): io.ktor.utils.io.o_2 {
    // ByteBuffer.wrap shares content's array rather than copying it, so later writes to the array
    // show through the buffer.
    val buffer = ByteBuffer.wrap(content, 0, content.size)
    return io.ktor.utils.io.o_2(buffer)
}

@Composable fun CreatePasswordScreen(
    onCreatePasswordSuccess: () -> Unit,
    viewModel: CreatePasswordViewModel = hiltViewModel()
) {
    val viewState = viewModel.viewState.collectAsState()
    val effect = viewModel.effect.asStateFlow().collectAsState()
    val showExitDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Back presses do not navigate; they set showExitDialog, which is handed to
    // CreatePasswordBody. The lambda is remembered without keys, so BackHandler gets the same
    // instance on each recomposition.
    val onBack = remember { { showExitDialog.value = true } }
    BackHandler(onBack = onBack)
    val processEvent = viewModel::processEvent
    val colors = LocalAppColors.current
    // The padding from Scaffold is ignored; the body draws over the full size on the themed
    // background.
    Scaffold(
        modifier = Modifier.fillMaxSize().background(colors.background, RectangleShape)
    ) { _ ->
        CreatePasswordBody(viewModel, processEvent, viewState, effect, showExitDialog, context, onCreatePasswordSuccess)
    }
}

@Composable fun CreatePasswordContent(
    viewState: CreatePasswordViewState,
    isLoading: Boolean,
    onConfirm: () -> Unit,
    onPasswordChanged: (String) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // The form gets a fresh coroutine scope and scroll state, both remembered across
    // recompositions of this content.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        CreatePasswordForm(scrollState, viewState, coroutineScope, onConfirm, isLoading, onPasswordChanged)
    }
}

@Composable fun DownloadsScreen(
    viewModel: DownloadsViewModel = hiltViewModel(),
    scope: we.B_2
) {
    val viewState = viewModel.viewState.collectAsState()
    val processEvent = viewModel::processEvent
    // An empty selectedItemId means nothing is selected.
    val isSelecting = viewState.value.selectedItemId.length > 0
    val onBack = remember(processEvent) { { processEvent(DownloadsEvent.ClearSelection) } }
    // Back is intercepted only while an item is selected and then clears the selection; otherwise
    // the back press goes to outer handlers.
    BackHandler(enabled = isSelecting, onBack = onBack)
    ScreenContainer {
        DownloadsContent(viewState.value, processEvent, scope)
    }
}

@Composable fun DownloadsList(
    isLoading: Boolean,
    downloads: List<Any>,
    openShowDownloads: (Any) -> Unit,
    handleDownload: (Any) -> Unit,
    deleteDownload: (Any) -> Unit,
    scope: we.B_2
) {
    // Loading takes priority, so the spinner shows even when downloads already holds items; the
    // empty message appears only after loading ends with no items.
    if (isLoading) {
        Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    } else {
        if (downloads.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize()) {
                Text(
                    text = stringResource(2131951920),
                    modifier = androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
                        .padding(start = 32.dp, top = 16.dp, end = 16.dp, bottom = 32.dp)
                        .align(Alignment.Center),
                    color = LocalAppColors.current.primaryText,
                    fontSize = 24.sp,
                    style = MaterialTheme.typography.h2
                )
            }
        } else {
            LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                downloadItems(downloads, handleDownload, deleteDownload, openShowDownloads, scope)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable fun ErrorDialog(
    titleRes: Int = 2131952044,
    messageRes: Int = 2131952042,
    buttonRes: Int = 2131952350,
    iconRes: Int? = null,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit = {}
) {
    // The dismiss request does nothing, so tapping outside or pressing back leaves the dialog
    // open; it closes only through the callbacks given to ErrorDialogContent.
    BasicAlertDialog(
        onDismissRequest = {},
        properties = g1.n_2(false, false)
    ) {
        ErrorDialogContent(titleRes, messageRes, iconRes, onConfirm, onDismiss, buttonRes)
    }
    TrackScreenView("Error Dialog", "error")
}

@Composable fun ShowDownloadsScreen(
    show: DownloadItemShow,
    navUp: () -> Unit,
    handleDownload: (DownloadItemEpisode) -> Unit,
    deleteDownload: (DownloadItemEpisode) -> Unit,
    scope: we.B_2
) {
    // groupBy keeps seasons in the order their first episode appears.
    val episodesBySeason = show.downloadedEpisodes.groupBy { it.seasonNumber }
    LazyColumn {
        seasonSections(episodesBySeason, handleDownload, deleteDownload, scope)
    }
    // Keyed on show, this runs again for each new show value and navigates up once it holds no
    // episodes, for example after its last episode is deleted.
    LaunchedEffect(show) {
        if (show.downloadedEpisodes.isEmpty()) {
            navUp()
        }
    }
}

@Composable fun <T> PosterGrid(
    items: List<T>,
    columns: Int,
    itemHeight: Float,
    onClick: (T) -> Unit,
    maxTitleLines: Int,
    modifier: Modifier,
    isLoading: Boolean,
    showTitles: Boolean
) {
    val horizontalPadding = Dimens.horizontalPadding
    val verticalPadding = Dimens.gridVerticalPadding
    val rowSpacing = Dimens.gridRowSpacing
    val columnSpacing = Dimens.gridColumnSpacing
    // Each poster takes itemHeight and is clipped by RoundedCornerShape(8), whose Int argument is
    // a percentage, so the corners are 8 percent of the shorter side.
    val itemModifier = androidx.compose.foundation.layout.c_2.c(
        androidx.compose.foundation.layout.a_2.d(Modifier, itemHeight),
        1.0f
    ).clip(RoundedCornerShape(8))
    // GridCells.Fixed keeps exactly columns items per row whatever the screen width, with
    // symmetric padding and spacing taken from Dimens.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding),
        verticalArrangement = Arrangement.spacedBy(rowSpacing),
        horizontalArrangement = Arrangement.spacedBy(columnSpacing)
    ) {
        posterItems(false, items, itemModifier, itemHeight, onClick, showTitles, maxTitleLines)
    }
}

@Composable fun StandardContentCard(
    onClick: () -> Unit,
    modifier: Modifier,
    shape: Shape,
    border: BorderStroke?,
    colors: O.i0_2,
    content: @Composable RowScope.() -> Unit,
    enabled: Boolean = true,
    contentPadding: PaddingValues = O.W_2.a
) {
    // Delegates with elevation null, so no interaction collector runs and the card stays flat; a
    // null source makes ContentCard remember its own.
    ContentCard(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = null,
        elevation = null,
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = contentPadding,
        content = content
    )
}

@Composable fun TextContentCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: O.i0_2 = O.W_2.c(),
    content: @Composable RowScope.() -> Unit
) {
    // Fixes the shape, border and padding and leaves only the click handler, modifier, colors and
    // content to the caller.
    ContentCard(
        onClick = onClick,
        modifier = modifier,
        enabled = true,
        interactionSource = null,
        elevation = null,
        shape = MaterialTheme.shapes.small,
        border = null,
        colors = colors,
        contentPadding = O.W_2.d,
        content = content
    )
}

fun Modifier.withAlpha(alpha: Float): Modifier {
    // Exactly 1f skips the graphics layer; any other value adds a layer that also clips the
    // content to its bounds.
    return if (alpha != 1f) {
        graphicsLayer(alpha = alpha, clip = true)
    } else {
        this
    }
}

fun getAnalyticsTracker(): AnalyticsTracker {
    return AnalyticsTracker.instance
}

fun Download.toDownloadItem(isSnapshot: Boolean): L9.a_2 {
    // Deserializing first means stored data that cannot be read throws before any state is mapped.
    val offlineContent = deserializeOfflineContent()
    val id = a.a
    // A snapshot always reads as not downloaded, with zero progress and zero bytes, whatever the
    // stored state.
    val state = if (isSnapshot) {
        OfflineOptionEntryState.NotDownloaded
    } else {
        // Both 0 and 7 map to Suspended; 1 and any unlisted value, such as 6, map to
        // NotDownloaded.
        when (b) {
            0 -> OfflineOptionEntryState.Suspended
            1 -> OfflineOptionEntryState.NotDownloaded
            2 -> OfflineOptionEntryState.Downloading
            3 -> OfflineOptionEntryState.Downloaded
            4 -> OfflineOptionEntryState.Failed
            5 -> OfflineOptionEntryState.Deleting
            7 -> OfflineOptionEntryState.Suspended
            else -> OfflineOptionEntryState.NotDownloaded
        }
    }
    val progress = if (isSnapshot) 0f else h.b
    val downloadedBytes = if (isSnapshot) 0L else h.a
    return L9.a_2(offlineContent, id, state, progress, downloadedBytes)
}

// Tries each stored format in turn; if all fail, the later failures are attached as suppressed
fun Download.deserializeOfflineContent(): OfflineContent {
    val data = a.g
    return try {
        // Three readers are tried in order, and each later one runs only when the one before it
        // throws.
        y0.c_2.v(data)
    } catch (e: Exception) {
        try {
            unmarshall(data, com.bitmovin.player.core.x0.h_2.a) as OfflineContent
        } catch (parcelError: Exception) {
            try {
                y0.c_2.C(data)
            } catch (legacyError: Exception) {
                // The first reader's exception becomes the cause, so one stack trace carries all
                // three failures.
                val error = IllegalStateException(
                    "Could not recreated/deserialize OfflineContent from stored data",
                    e
                )
                error.addSuppressed(parcelError)
                error.addSuppressed(legacyError)
                throw error
            }
        }
    }
}

/**
 * Each role bit in f adds one role value in the "urn:mpeg:dash:role:2011" scheme, always in this
 * fixed order. Bits not tested here add nothing. For example, flags 0x41 give main and then
 * caption.
 */
fun androidx.media3.common.a_2.buildTrackRoles(): List<MediaTrackRole> {
    val trackRoles = ArrayList<MediaTrackRole>()
    val roleFlags = f
    if ((roleFlags and 1) != 0) trackRoles.add(MediaTrackRole("urn:mpeg:dash:role:2011", "main", null))
    if ((roleFlags and 2) != 0) trackRoles.add(MediaTrackRole("urn:mpeg:dash:role:2011", "alternate", null))
    if ((roleFlags and 4) != 0) trackRoles.add(MediaTrackRole("urn:mpeg:dash:role:2011", "supplementary", null))
    if ((roleFlags and 8) != 0) trackRoles.add(MediaTrackRole("urn:mpeg:dash:role:2011", "commentary", null))
    if ((roleFlags and 0x10) != 0) trackRoles.add(MediaTrackRole("urn:mpeg:dash:role:2011", "dub", null))
    if ((roleFlags and 0x20) != 0) trackRoles.add(MediaTrackRole("urn:mpeg:dash:role:2011", "emergency", null))
    // Any of three bits gives caption, and caption is still added only once when several of them
    // are set; subtitle is handled the same way for two bits.
    if ((roleFlags and 0x40) != 0 ||
        (roleFlags and 0x400) != 0 ||
        (roleFlags and 0x1000) != 0
    ) {
        trackRoles.add(MediaTrackRole("urn:mpeg:dash:role:2011", "caption", null))
    }
    if ((roleFlags and 0x80) != 0 || (roleFlags and 0x2000) != 0) {
        trackRoles.add(MediaTrackRole("urn:mpeg:dash:role:2011", "subtitle", null))
    }
    if ((roleFlags and 0x100) != 0) trackRoles.add(MediaTrackRole("urn:mpeg:dash:role:2011", "sign", null))
    if ((roleFlags and 0x200) != 0) trackRoles.add(MediaTrackRole("urn:mpeg:dash:role:2011", "description", null))
    if ((roleFlags and 0x100000) != 0) {
        trackRoles.add(MediaTrackRole("urn:mpeg:dash:role:2011", "forced_subtitle", null))
    }
    if ((roleFlags and 0x800) != 0) {
        trackRoles.add(MediaTrackRole("urn:mpeg:dash:role:2011", "enhanced-audio-intelligibility", null))
    }
    return trackRoles.toList()
}

/**
 * Merges [collection] into this collection. A [LinkedHashSet] receiver is updated in place,
 * any other receiver is copied into a new [LinkedHashSet].
 */
fun <T> Collection<T>?.mergeCollections(collection: Collection<T>): Collection<T>? {
    // An empty argument returns the receiver unchanged, even when it is null. A null receiver
    // returns the argument itself, not a copy. Merging [1, 2] with [2, 3] into a copy gives [1, 2,
    // 3] in first-seen order.
    if (collection.isEmpty()) {
        return this
    }
    if (this == null) {
        return collection
    }
    if (this is LinkedHashSet) {
        addAll(collection)
        return this
    }
    val merged = LinkedHashSet(this)
    merged.addAll(collection)
    return merged
}

fun createThemedContext(context: Context, useAlternateTheme: Boolean): ContextThemeWrapper {
    // The flag chooses which theme attribute to read; when the attribute is unset, its 0 result is
    // passed straight to ContextThemeWrapper.
    val themeRes = context.resolveResourceAttr(if (!useAlternateTheme) 2130968995 else 2130968623)
    val wrapper = ContextThemeWrapper(context, themeRes)
    // Only when the first wrapper defines 2130969439 is a second wrapper layered on top with
    // getThemeStyleRes.
    return if (wrapper.resolveResourceAttr(2130969439) != 0) {
        ContextThemeWrapper(wrapper, wrapper.getThemeStyleRes())
    } else {
        wrapper
    }
}

fun getDialogTheme(wrapper: ContextThemeWrapper): Int {
    // Uses the theme set by 2130969439 when present, and otherwise falls back to the style chosen
    // by getThemeStyleRes.
    val themeRes = wrapper.resolveResourceAttr(2130969439)
    return if (themeRes == 0) wrapper.getThemeStyleRes() else themeRes
}

fun isSameValue(first: Int, second: Int): Boolean {
    return first == second
}

fun paragraphConstraints(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
    // The width starts unbounded when soft wrap is off and the overflow test fails, or when
    // Constraints.d is false; otherwise it starts at Constraints.h.
    var maxWidth = if (!softWrap && !xa.g_2.x(overflow, 2) || !Constraints.d(constraints)) {
        Int.MAX_VALUE
    } else {
        Constraints.h(constraints)
    }
    if (Constraints.j(constraints) != maxWidth) {
        // When the two width bounds differ, the value from J.X_2.o(maxIntrinsicWidth) is clamped
        // between them, so the width never drops below Constraints.j.
        maxWidth = J.X_2.o(maxIntrinsicWidth).coerceIn(Constraints.j(constraints), maxWidth)
    }
    val maxHeight = Constraints.g(constraints)
    // minOf(0, 262142) is always 0, so the returned minimum width, like the minimum height from
    // minOf(maxAllowed, 0), is 0 for any non-negative maxAllowed.
    val minWidth = minOf(0, 262142)
    // A bounded width is capped at 262142; for example, 300000 becomes 262142, while Int.MAX_VALUE
    // passes through unbounded.
    val width = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else minOf(maxWidth, 262142)
    val maxAllowed = Xf.a_2.o(if (width == Int.MAX_VALUE) minWidth else width)
    val height = if (maxHeight != Int.MAX_VALUE) minOf(maxAllowed, maxHeight) else Int.MAX_VALUE
    return Xf.a_2.b(minWidth, width, minOf(maxAllowed, 0), height)
}

@ColorInt
fun Context.getThemeColorByContrast(): Int {
    val bg = Color.WHITE
    val fg = resolveColorAttr(2130968890)
    val referenceContrastRatio = 3.0
    // White is kept when u1.d_2.c gives at least 3.0 for white against the resolved attribute
    // color; otherwise -570425344 is returned, the same value getThemeStyleRes tests for.
    return if (u1.d_2.c(bg, fg) >= referenceContrastRatio) Color.WHITE else -570425344
}

fun Context.getDisabledAlpha(): Float {
    val value = TypedValue()
    // Falls back to 0.5 when the theme does not define android:disabledAlpha.
    return if (theme.resolveAttribute(android.R.attr.disabledAlpha, value, true)) {
        value.float
    } else {
        0.5f
    }
}

fun EdgeEffect.getEdgeDistance(): Float {
    // Below API 31 the distance is always reported as 0.
    return if (Build.VERSION.SDK_INT >= 31) {
        I1.e_2.b(this)
    } else {
        0f
    }
}

fun Context.getDrawableAttr(attr: Int): Drawable? {
    // A missing attribute gives resource id 0, which is still passed to mg.g_2.B.
    val typedArray = obtainStyledAttributes(intArrayOf(attr))
    val drawableRes = typedArray.getResourceId(0, 0)
    val drawable = mg.g_2.B(this, drawableRes)

    if (isDarkTheme()) {
        // In dark theme, v1.a_2.g receives the drawable and a color resource before it is
        // returned.
        v1.a_2.g(drawable, ContextCompat.getColor(this, 2131100289))
    }
    // The TypedArray is recycled only after the resource id has been read from it.
    typedArray.recycle()
    return drawable
}

// A type parameter erases to its first class-like upper bound, or to its first bound otherwise
fun KClassifier.classifierErasure(): KClass<*> {
    if (this is KClass<*>) {
        return this
    }
    if (this !is KTypeParameter) {
        throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }
    val bounds = upperBounds
    // Interface and annotation bounds are skipped, so <T> with bounds Runnable and Thread erases
    // to Thread, while a bound list with only Comparable falls back to that first bound.
    val representativeBound = bounds.firstOrNull { bound ->
        val classDescriptor = (bound as Qc.r0_2).a.b0().f() as? Wc.e_2
        classDescriptor != null &&
            classDescriptor.kind != Wc.f_2.INTERFACE &&
            classDescriptor.kind != Wc.f_2.ANNOTATION_CLASS
    } ?: bounds.firstOrNull()
    // With no bounds at all, the representative bound is null and the erasure is Any.
    return representativeBound?.typeErasure() ?: Any::class
}
