/*
 * Implements several unrelated interfaces in one class, and each method casts the untyped value
 * field to the type it needs, so the constructor used decides which methods can work. Constructors
 * set kind and, for most, value: an execution context yields a read-only flow over an empty list,
 * an input stream is wrapped in a StreamChannel, and the kind-only constructor picks a Bytes stack
 * or an IntSet. Drawing methods expect a CanvasDrawContext, webkit methods a provider factory
 * boundary object, and rebalance a Bytes stack. Calling a method meant for another role fails its
 * cast.
 */
package app.compat

import java.io.InputStream
import android.content.Context
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import app.animation.DecaySpec
import app.animation.FloatSpec
import app.animation.SpecLookup
import app.animation.animationState
import app.bytes.Bytes
import app.bytes.Rope
import app.cache.CacheEditor
import app.cache.snapshot.SnapshotHandle
import app.canvas.CanvasDrawContext
import app.collection.IntSet
import app.config.ConfigSource
import app.draw.DrawTransformer
import app.feature.FeatureSource
import app.io.StreamChannel
import app.logging.Logger
import app.options.DefaultOptions
import app.reflect.PackageFragment
import app.reflect.scope.FragmentScope
import app.runtime.ExecutionContext
import app.scroll.ScrollHandle
import app.snap.ApproachAnimation
import app.snap.ApproachResult
import app.snap.StepListener
import app.snap.animateDecay
import app.state.ReadOnlyValueFlow
import app.state.StateFlows
import app.toolbar.ToolbarMenuHost
import app.webkit.CompatConverterSource
import app.webkit.boundary.BoundaryCasts
import java.util.Arrays
import java.util.Stack
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

public class ValueHolder : FeatureSource, MenuBuilder.Callback, FragmentScope, CompatConverterSource,
    DrawTransformer, SpecLookup, ApproachAnimation {

    /**
     * Set once by the constructor; only toString and the kind-only constructor branch on it.
     */
    val kind: Int
    /**
     * Role-specific payload; the non-null casts below throw while it is null.
     */
    var value: Any? = null

    /**
     * Sets only kind, so value stays null and flag is not stored.
     */
    public constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    public constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * value becomes a read-only view over a new mutable flow holding an empty list.
     */
    public constructor(context: ExecutionContext) {
        kind = 10
        val state = StateFlows.mutableStateFlow(emptyList<Any>())
        value = ReadOnlyValueFlow(state)
    }

    /**
     * Stores config as value, which may be null.
     */
    public constructor(context: Context, logger: Logger, config: ConfigSource?) {
        kind = 8
        value = config
    }

    public constructor(packageFragment: PackageFragment) {
        kind = 6
        value = packageFragment
    }

    public constructor(value: Any?, function: Function3<*, *, *, *>) {
        kind = 4
        this.value = value
    }

    /**
     * Wraps the stream in a StreamChannel built with DefaultOptions.
     */
    public constructor(input: InputStream) {
        kind = 12
        value = StreamChannel(input, DefaultOptions)
    }

    /**
     * Kind 15 gets an empty Bytes stack for rebalance; every other kind gets IntSet(9) for
     * updateSelection.
     */
    public constructor(kind: Int) {
        this.kind = kind
        value = when (kind) {
            15 -> Stack<Bytes>()
            else -> IntSet(9)
        }
    }

    /**
     * Shrinks the drawing size by the insets and shifts the origin to (left, top); e.g. a 100x80
     * size with insets 10, 5, 20, 15 becomes 70x60 with the origin moved by (10, 5).
     */
    override fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val drawContext = value as CanvasDrawContext
        val canvas = drawContext.canvas
        val newSize = Size(
            drawContext.size.width - (right + left),
            drawContext.size.height - (bottom + top)
        )
        // Written as a negated >= so NaN is rejected too; the check runs before size is assigned,
        // so a failure leaves the context unchanged.
        if (!(newSize.width >= 0.0f) || !(newSize.height >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        drawContext.size = newSize
        canvas.translate(left, top)
    }

    override fun clipPath(path: Path, clipOp: ClipOp) {
        (value as CanvasDrawContext).canvas.clipPath(path, clipOp)
    }

    /**
     * concat multiplies the matrix onto the canvas's current transform.
     */
    override fun transform(matrix: Matrix) {
        (value as CanvasDrawContext).canvas.concat(matrix)
    }

    /**
     * Reads the feature names from the held provider factory boundary object.
     */
    override fun getSupportedFeatures(): Array<String> =
        (value as WebViewProviderFactoryBoundaryInterface).supportedFeatures

    /**
     * Runs a decay from offset with the given starting velocity, using the held DecaySpec and
     * reporting each step to onStep.
     */
    override suspend fun approach(
        scope: ScrollHandle,
        offset: Float,
        velocity: Float,
        onStep: StepListener
    ): ApproachResult =
        animateDecay(scope, offset, animationState(28, 0.0f, velocity), value as DecaySpec, onStep)

    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: ClipOp) {
        (value as CanvasDrawContext).canvas.clipRect(left, top, right, bottom, clipOp)
    }

    public fun updateSelection(key: Int, isChecked: Boolean) {
        val selection = value as IntSet
        if (isChecked) {
            selection.add(key)
        } else {
            selection.remove(key)
        }
    }

    /**
     * Calls editor.complete(true) and reads back the entry for the editor's key while holding the
     * cache's monitor, so code synchronized on the cache cannot run between the two; returns null
     * when no entry is found.
     */
    public fun getCachedEntry(): SnapshotHandle? {
        val editor = value as CacheEditor
        val cache = editor.cache
        val snapshot = synchronized(cache) {
            editor.complete(true)
            cache.get(editor.entry.key)
        }
        return if (snapshot != null) SnapshotHandle(snapshot, 2) else null
    }

    /**
     * Leaves of the input are pushed in byte order onto the held stack, and each balanced piece is
     * merged with smaller earlier pieces on top. Depth is the index of the largest table entry not
     * above the size: with a table of 1, 3, 6, 10 and size 7, binarySearch returns -4, the
     * insertion point is 3, the depth is 2, and the bin is [6, 10).
     */
    public fun rebalance(bytes: Bytes) {
        if (bytes.isBalanced()) {
            val size = bytes.size()
            val minLengthByDepth = Rope.minLengthByDepth
            var depth = Arrays.binarySearch(minLengthByDepth, size)
            if (depth < 0) {
                val insertionPoint = -(depth + 1)
                depth = insertionPoint - 1
            }
            val binEnd = minLengthByDepth[depth + 1]
            @Suppress("UNCHECKED_CAST")
            val stack = value as Stack<Bytes>
            // If the top piece is already at least this bin's end, bytes is pushed on its own.
            if (!stack.isEmpty() && stack.peek().size() < binEnd) {
                val binStart = minLengthByDepth[depth]
                var newTree: Bytes = stack.pop()
                // Earlier pieces below the bin start are folded in, each popped piece going on the
                // left because the stack holds earlier bytes.
                while (!stack.isEmpty() && stack.peek().size() < binStart) {
                    val left = stack.pop()
                    newTree = Rope(left, newTree)
                }
                var rope = Rope(newTree, bytes)
                // Keeps absorbing earlier pieces that are smaller than the next bin end for the
                // merged rope's length, so any piece left underneath is larger than the rope.
                while (!stack.isEmpty()) {
                    val lengths = Rope.minLengthByDepth
                    var ropeDepth = Arrays.binarySearch(lengths, rope.totalLength)
                    if (ropeDepth < 0) {
                        val insertionPoint = -(ropeDepth + 1)
                        ropeDepth = insertionPoint - 1
                    }
                    // Moves from the rope's own bin to the next entry, which is its bin end.
                    ropeDepth++
                    val ropeBinEnd = lengths[ropeDepth]
                    if (stack.peek().size() >= ropeBinEnd) {
                        break
                    }
                    val left = stack.pop()
                    rope = Rope(left, rope)
                }
                stack.push(rope)
                return
            }
            stack.push(bytes)
        } else {
            // Unbalanced input must be a Rope; its left half is handled before its right half so
            // byte order is kept on the stack.
            if (bytes !is Rope) {
                val typeName = bytes.javaClass.toString()
                val message = androidx.fragment.app.p.p(
                    StringBuilder(typeName.length + 49),
                    "Has a new type of ByteString been created? Found ",
                    typeName
                )
                throw IllegalArgumentException(message)
            }
            rebalance(bytes.left)
            rebalance(bytes.right)
        }
    }

    /**
     * Rotates by a fixed angle about Offset.Zero; the surrounding translate pair is the pivot
     * pattern and has no effect at the origin.
     */
    override fun rotate() {
        val canvas = (value as CanvasDrawContext).canvas
        val pivot = Offset.Zero
        canvas.translate(pivot.x, pivot.y)
        canvas.rotate(45.0f)
        canvas.translate(-pivot.x, -pivot.y)
    }

    /**
     * Returns the same held FloatSpec whatever the index.
     */
    override fun get(index: Int): FloatSpec = value as FloatSpec

    /**
     * Casts the provider factory's converter through BoundaryCasts to the converter boundary
     * interface.
     */
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface =
        BoundaryCasts.castTo(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (value as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface

    /**
     * Reports every menu item as not handled.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean = false

    /**
     * If the overflow menu is showing, the window callback is told panel 108 closed; otherwise
     * panel 0 is prepared, and panel 108 is opened only when onPreparePanel returns true.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        val host = value as ToolbarMenuHost
        val overflowMenuShowing = host.decorToolbar.toolbar.isOverflowMenuShowing()
        val windowCallback = host.windowCallback
        if (overflowMenuShowing) {
            windowCallback.onPanelClosed(108, menu)
        } else if (windowCallback.onPreparePanel(0, null, menu)) {
            windowCallback.onMenuOpened(108, menu)
        }
    }

    /**
     * Translating to the pivot, scaling, then translating back keeps the pivot fixed; e.g. pivot
     * (50, 50) with scale 2 leaves (50, 50) in place and sends (60, 50) to (70, 50).
     */
    override fun scale(scaleX: Float, scaleY: Float, pivot: Offset) {
        val canvas = (value as CanvasDrawContext).canvas
        canvas.translate(pivot.x, pivot.y)
        canvas.scale(scaleX, scaleY)
        canvas.translate(-pivot.x, -pivot.y)
    }

    /**
     * Only kind 6 gets a custom form: the package fragment followed by the keys of its parts.
     */
    override fun toString(): String = when (kind) {
        6 -> {
            val packageFragment = value as PackageFragment
            packageFragment.toString() + ": " + packageFragment.parts.keys
        }
        else -> super.toString()
    }

    /**
     * Moves the canvas origin without changing the stored size, unlike inset.
     */
    override fun translate(left: Float, top: Float) {
        (value as CanvasDrawContext).canvas.translate(left, top)
    }
}
