package app.render

import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.node.DrawModifierNode
import com.amplitude.android.sessionreplay.config.MaskLevel
import curtains.TouchEventInterceptor
import java.lang.reflect.Field
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers

/** The replay's settings that mapping reads. */
class ReplayConfig(var maskLevel: MaskLevel? = null)

/**
 * The views and layouts the mapper has seen: their ids, their cached renderers, the settings and
 * the logger.
 */
class AdItemListSurrogate(
    val config: ReplayConfig,
    val logger: DelegatingLogger,
) {
    val viewIds = HashMap<Int, Int>()
    val rendererCache = HashMap<Int, Any>()

    fun createRenderer(view: View, id: Int, mask: String?): Any =
        ViewRenderer(view, id, mask).also { rendererCache[id] = it }
}

/** Maps Android views: their registry, the logger and the WebView manager. */
class AndroidViewMapper(val logger: DelegatingLogger, val registry: AdItemListSurrogate, val webViewManager: WebViewManager)

/** Maps Compose layouts: their registry and the modifier snapshots of earlier passes. */
class ComposeNodeMapper(val registry: AdItemListSurrogate, val modifierCache: ComposeModifierCache) {
    companion object {
        /** The draw node that [node] is or wraps, or null. */
        fun asDrawNode(node: Modifier.Node): DrawModifierNode? = NodeUnwrapper.unwrapNode(node)
    }
}

/** Modifier snapshots per owner, then per view id. */
class ComposeModifierCache {
    val snapshots = HashMap<Int, LinkedHashMap<Int, ComposeNodeData>>()
}

/** The injected script and data of the WebViews being recorded. */
class WebViewManager(val logger: DelegatingLogger, val script: String) {
    val webViewData = HashMap<Int, WebViewData>()
}

/** One WebView's page and whether the recording script is in it. */
class WebViewData {
    var url: String? = null
    var scriptInjected: Boolean = false
}

/** Where nodes come from (a window's roots). */
interface NodeSource

/** Work that runs on the main thread. */
interface MainThreadTask

/** What the mapper reads of Compose's internals, by reflection (none of it is public). */
object ComposeReflection {
    private fun field(owner: Class<*>, name: String): Field? =
        runCatching { owner.getDeclaredField(name).apply { isAccessible = true } }.getOrNull()

    val nodesField: Field? = runCatching { Class.forName("androidx.compose.ui.node.LayoutNode") }.getOrNull()?.let { field(it, "nodes") }
    val headField: Field? = runCatching { Class.forName("androidx.compose.ui.node.NodeChain") }.getOrNull()?.let { field(it, "head") }
    private val childField: Field? = field(Modifier.Node::class.java, "child")

    /** The layout's children, or an empty list when they can't be read. */
    fun childrenOf(layout: LayoutInfo): List<*> =
        runCatching { layout.javaClass.getMethod("getChildren\$ui_release").invoke(layout) as List<*> }.getOrDefault(emptyList<Any>())

    fun childOf(node: Modifier.Node): Modifier.Node? = runCatching { childField?.get(node) as? Modifier.Node }.getOrNull()
}

/** What the unwrapper reads of Compose's node classes, by reflection. */
object ViewReflection {
    val backwardsCompatField: Field? = runCatching {
        Class.forName("androidx.compose.ui.node.BackwardsCompatNode").getDeclaredField("kindSet").apply { isAccessible = true }
    }.getOrNull()
    val wrappedNodeField: Field? = runCatching {
        androidx.compose.ui.node.DelegatingNode::class.java.getDeclaredField("delegate").apply { isAccessible = true }
    }.getOrNull()
}

/** A batch of replay events, written to storage as one record. */
class PlayerState(val events: List<TimestampedEvent>)

/** Storage of a session's replay events. */
interface EventStorage

/** The moves of one touch gesture, as an rrweb touch-move event (source 6). */
class AdBreakManager(@com.google.gson.annotations.SerializedName("positions") val positions: List<PositionSample>) {
    @com.google.gson.annotations.SerializedName("source")
    val source: Int = 6
}

/** What is registered on a tracked view: its listeners and the window's touch interceptor. */
class LoginParams(
    val window: Window,
    val preDrawListener: ViewTreeObserver.OnPreDrawListener,
    val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener,
    val touchInterceptor: TouchEventInterceptor,
)

/** Whether an envelope carries an event or asks for a flush. */
enum class EventType { EVENT, FLUSH }

/** One entry of the event queue: an event's state, or a flush. */
class AdSchedule(val type: EventType, val state: Any?)

/** Writes events into the upload pipeline. */
fun interface EventPipeline {
    fun process(state: Any)
}

/** Takes the marker that starts an upload. */
fun interface UploadSink {
    fun record(marker: String)
}

/** Handles a named action. */
fun interface ActionHandler {
    fun handle(name: String)
}

/**
 * Queues events for the upload pipeline and flushes them: at once past a threshold split across
 * sessions, else after a delay.
 */
class ActionController(
    val pipeline: EventPipeline,
    val sink: UploadSink,
    @JvmField val handler: ActionHandler,
    val logger: DelegatingLogger,
) {
    var enabled: Boolean = true
    var flushing: Boolean = false
    val queue = kotlinx.coroutines.channels.Channel<AdSchedule>(kotlinx.coroutines.channels.Channel.UNLIMITED)
    val pendingCount = AtomicInteger()
    val sessionCount = AtomicInteger(1)
    internal val launcher = CoroutineExecutors()
}

/** Runs queued upload tasks one after another. */
class UploadController(val logger: DelegatingLogger) {
    val queue = kotlinx.coroutines.channels.Channel<callback.Callback2>(kotlinx.coroutines.channels.Channel.UNLIMITED)
}

/** The messages of the upload worker. */
object UploadMessages {
    val TASK_FAILED: callback.Callback2 = { "Upload task failed" }
}

/** Wraps the block that CoroutineExecutors launches. */
class LaunchBlock(val function: suspend kotlinx.coroutines.CoroutineScope.() -> Unit, completion: Any?, kind: Int)

/** The view id counter's first value. */
object IdSource {
    @JvmField
    val counterFactory: () -> AtomicInteger = { AtomicInteger(10) }
}

/** The main-thread dispatcher, made on first use. */
object MainThreadExecutor {
    @JvmField
    val provider: () -> Any = { Dispatchers.Main }
}

/** The kinds of views the mapper tells apart. */
enum class ViewKind { VIEW, TEXT, IMAGE, VIEW_GROUP }

/** Holds the registry of tracked views. */
class ViewRegistryOwner(@JvmField val registry: ViewRegistry)

/** The tracked views by key, made on first use. */
class ViewRegistry {
    @JvmField
    val views: Lazy<MutableMap<Int, View>> = lazy { java.util.concurrent.ConcurrentHashMap<Int, View>() }
}

/** What a node's text is formatted against. */
class RenderScope

/** Redraws a tracked view before each frame. */
class PreDrawListener(val onDraw: () -> Unit) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        onDraw()
        return true
    }
}
