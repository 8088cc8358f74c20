package app.render

import androidx.compose.ui.Modifier.Node
import android.graphics.Matrix
import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutInfo
import app.util.StringPair
import com.google.gson.annotations.SerializedName
import java.lang.ref.WeakReference
import java.security.MessageDigest

/**
 * One view or layout as the replay serialises it: its place and size in pixels, its drawing
 * (colour, image, transform) and its children.
 */
class DiffNode(
    val id: Int,
    val tag: String,
    val viewClass: String?,
    val resourceName: String?,
    val left: Int,
    val top: Int,
    val width: Int,
    val height: Int,
    val offsetX: Int = 0,
    val offsetY: Int = 0,
    val zIndex: Float = 0f,
    val zoom: Float? = null,
    val clipped: Boolean = false,
    val matrix: Matrix? = null,
    val backgroundColor: Int? = null,
    val backgroundImage: String? = null,
    val useDefaults: Boolean = false,
    val children: List<DiffNode> = emptyList(),
) {
    /** Nodes are counted by their view class. */
    val key: String get() = viewClass ?: tag

    /** The rrweb node type: every mobile node is an element. */
    fun type(): Int = 2
}

/** A serialised DOM element: its tag, attributes and children. */
class SerializedNode(
    type: Int,
    @SerializedName("tagName") val tagName: String,
    @SerializedName("attributes") val attributes: Map<String, Any?>,
    @SerializedName("childNodes") val childNodes: List<SerializedNode>,
) : BaseNode((attributes["id"] as? Int) ?: 0, type)

/** A background image (its hash and data) and the CSS class that shows it. */
class BackgroundRef(val background: StringPair, val className: String)

/** The digest that names background image classes. */
object DigestProvider {
    val digest: Lazy<Any> = lazy { MessageDigest.getInstance("SHA-256") }
}

/** What is taken out of resource names before they go into an HTML attribute: quotes and angle brackets. */
object ResourceNamePatterns {
    val firstPattern = Regex("\"")
    val secondPattern = Regex("<")
    val thirdPattern = Regex(">")
    const val replacement = ""
}

/** The renderer of a node: how its pixels are drawn into the replay. */
class Rendering {
    var rules: Any? = null
}

/**
 * A view or layout as the mapper first describes it, before serialisation: its id, class, place
 * and size, scroll, transform and mask, and the descriptors of its children.
 */
class AudioTrackSurrogateDescriptors(
    val viewId: Int,
    val className: String,
    /** Whether the view is tagged amp-block: it is shown as a box and its children are skipped. */
    val tag: Boolean,
    val type: String = "div",
    val left: Int,
    val top: Int,
    val z: Float = 0f,
    val width: Int,
    val height: Int,
    val scrollX: Int = 0,
    val scrollY: Int = 0,
    val matrix: Matrix? = null,
    val overriddenParentId: String?,
    val canScroll: Boolean = false,
    val scale: Float = 1f,
) {
    val skip: Boolean get() = tag
    val rendering = Rendering()
    var color: Int? = null
    val children = ArrayList<AudioTrackSurrogateDescriptors>()

    fun addChild(child: AudioTrackSurrogateDescriptors) {
        children.add(child)
    }
}

/** A node waiting in the mapper's breadth-first queue: an Android view or a Compose layout. */
sealed interface HierarchyNode

typealias SessionEvent = HierarchyNode

/** A Compose layout to map, under its parent's descriptor, shifted by the offset its parent hands down. */
class ViewAttachTask(
    val layout: LayoutInfo,
    val parent: AudioTrackSurrogateDescriptors,
    val ownerId: Int,
    val offset: Offset,
) : HierarchyNode

/** A node that maps to nothing and queues nothing. */
@Suppress("UNCHECKED_CAST")
val emptyNodeResult: Pair<AudioTrackSurrogateDescriptors?, List<HierarchyNode>>
    get() = EmptyStateHolder.emptyState as Pair<AudioTrackSurrogateDescriptors?, List<HierarchyNode>>

fun nextViewId(): Int = IdGenerator.nextId()

/** The modifier node after [node] in its layout's chain, or null at the end. */
fun nextModifierNode(node: Node): Node? = ComposeReflection.childOf(node)

/** A layout's modifier hashes and its children, as last seen. */
typealias ModifierSnapshot = ComposeNodeData

@Suppress("UNCHECKED_CAST")
val ComposeNodeData.hashes: List<Int> get() = modifierHashCodes as List<Int>

@Suppress("UNCHECKED_CAST")
val ComposeNodeData.children: WeakReference<List<*>?> get() = childrenRef as WeakReference<List<*>?>


/** The draw nodes of a layout, with their coordinates, and the layout's offset. */
fun ComposeDrawData(drawNodes: List<Pair<Any, Any>>, offset: Offset) =
    DrawModifierData(ArrayList(drawNodes), (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL))

/** Queues an element without waiting (the queues here are unlimited). */
fun <E> kotlinx.coroutines.channels.SendChannel<E>.push(element: E) {
    trySend(element)
}

/** The draw nodes of an Android view that has no plain colour background. */
class ViewRenderer(val view: View, val viewId: Int, val mask: String?)

/** What a Compose renderer was built for: a change rebuilds it. */
data class ComposeRenderKey(
    val className: String,
    val width: Int,
    val height: Int,
    val density: androidx.compose.ui.unit.Density,
    val layoutDirection: androidx.compose.ui.unit.LayoutDirection,
)

/** Draws a layout's draw nodes at the given mask level. */
class ComposeRenderer(
    val key: ComposeRenderKey,
    val drawData: DrawModifierData,
    val level: com.amplitude.android.sessionreplay.config.MaskLevel,
    val logger: DelegatingLogger,
) : Renderable
