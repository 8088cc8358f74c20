// Stands in for the Compose internals that DispatchLambda's branches read under other names: members R8 reached directly, some private (read reflectively here).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.startup

import android.graphics.Rect
import android.view.KeyEvent
import androidx.collection.IntObjectMap
import androidx.collection.MutableIntObjectMap
import androidx.compose.foundation.lazy.grid.LazyGridScrollPosition
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutNearestRangeState
import androidx.compose.foundation.pager.PagerScrollPosition
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect as BoundsRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.node.LookaheadCapablePlaceable
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.PlaceableResult
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.ScrollObservationScope
import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Gives other names to Compose and kotlin-reflect internals, mostly as one-line getters, setters
 * and calls on the members they stand for; where a member is private, the stub reaches it through
 * this helper or declaredCall instead of a direct access. Each use looks the field up again with
 * getDeclaredField, which searches only the given class, not its superclasses, and sets it
 * accessible. A name that is not there throws NoSuchFieldException, and a value of the wrong type
 * fails at the cast, not at compile time.
 */
internal fun Any.declaredField(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this)

/**
 * A null receiver stands for a static method, as the dispatchKeyEvent accessor uses it.
 * Method.invoke wraps anything the target throws in InvocationTargetException, unlike a direct
 * call, which throws the exception itself. Primitive arguments and results are boxed, so callers
 * cast the result back, for example to Int or Boolean.
 */
internal fun Any?.declaredCall(owner: Class<*>, name: String, types: Array<Class<*>>, vararg args: Any?): Any? =
    owner.getDeclaredMethod(name, *types).apply { isAccessible = true }.invoke(this, *args)

// Lazy grid and pager: the scroll position and its nearest range.
internal val LazyGridState.position: LazyGridScrollPosition
    get() = declaredField(LazyGridState::class.java, "scrollPosition") as LazyGridScrollPosition
internal val LazyGridScrollPosition.nearestRange: LazyLayoutNearestRangeState get() = nearestRangeState
internal val PagerState.position: PagerScrollPosition
    get() = declaredField(PagerState::class.java, "scrollPosition") as PagerScrollPosition
internal val PagerScrollPosition.nearestRange: LazyLayoutNearestRangeState get() = nearestRangeState

// Text with link annotators (TextLinkScope): the annotators, the source text and the styled text.
internal val TextLinkScope.transforms: List<Any?>
    get() = declaredField(TextLinkScope::class.java, "annotators") as List<Any?>
internal val TextLinkScope.sourceText: AnnotatedString get() = initialText
internal var TextLinkScope.transformedText: AnnotatedString
    get() = this.text
    set(value) { this.text = value }
internal fun AnnotatedString.Builder.build(): AnnotatedString = toAnnotatedString()

// Text field IME action.
internal val LegacyTextFieldState.onImeAction get() = onImeActionPerformed
internal val ImeOptions.action get() = imeAction

// Scroll observation for accessibility (AndroidComposeViewAccessibilityDelegateCompat).
internal val ScrollObservationScope.horizontalRange: ScrollAxisRange? get() = horizontalScrollAxisRange
internal val ScrollObservationScope.verticalRange: ScrollAxisRange? get() = verticalScrollAxisRange
internal var ScrollObservationScope.lastHorizontalValue: Float?
    get() = oldXValue
    set(value) { oldXValue = value }
internal var ScrollObservationScope.lastVerticalValue: Float?
    get() = oldYValue
    set(value) { oldYValue = value }
internal val ScrollAxisRange.valueProvider: () -> Float get() = value

internal val accessibilityDelegate = AndroidComposeViewAccessibilityDelegateCompat::class.java

internal fun AndroidComposeViewAccessibilityDelegateCompat.toVirtualViewId(id: Int): Int =
    declaredCall(accessibilityDelegate, "semanticsNodeIdToAccessibilityVirtualNodeId", arrayOf(Int::class.java), id) as Int
internal fun AndroidComposeViewAccessibilityDelegateCompat.currentNodes(): IntObjectMap<SemanticsNodeWithAdjustedBounds> =
    declaredCall(accessibilityDelegate, "getCurrentSemanticsNodes", arrayOf()) as IntObjectMap<SemanticsNodeWithAdjustedBounds>
internal val AndroidComposeViewAccessibilityDelegateCompat.focusedViewId: Int
    get() = declaredField(accessibilityDelegate, "focusedVirtualViewId") as Int
internal val AndroidComposeViewAccessibilityDelegateCompat.focusedNodeInfo: AccessibilityNodeInfoCompat?
    get() = declaredField(accessibilityDelegate, "currentlyFocusedANI") as AccessibilityNodeInfoCompat?
internal fun AndroidComposeViewAccessibilityDelegateCompat.boundsOf(node: SemanticsNodeWithAdjustedBounds): Rect =
    declaredCall(accessibilityDelegate, "boundsInScreen", arrayOf(SemanticsNodeWithAdjustedBounds::class.java), node) as Rect
internal val AndroidComposeViewAccessibilityDelegateCompat.horizontalRanges: MutableIntObjectMap<ScrollAxisRange>
    get() = declaredField(accessibilityDelegate, "pendingHorizontalScrollEvents") as MutableIntObjectMap<ScrollAxisRange>
internal val AndroidComposeViewAccessibilityDelegateCompat.verticalRanges: MutableIntObjectMap<ScrollAxisRange>
    get() = declaredField(accessibilityDelegate, "pendingVerticalScrollEvents") as MutableIntObjectMap<ScrollAxisRange>
internal fun AndroidComposeViewAccessibilityDelegateCompat.notifySubtreeChanged(node: LayoutNode) {
    declaredCall(accessibilityDelegate, "notifySubtreeAccessibilityStateChangedIfNeeded", arrayOf(LayoutNode::class.java), node)
}
internal fun <T> IntObjectMap<T>.lookup(key: Int): T? = get(key)
internal val AccessibilityNodeInfoCompat.nodeInfo get() = unwrap()
internal val SemanticsNodeWithAdjustedBounds.node get() = semanticsNode

// The view's key events handed to ViewGroup (the view's own super call).
internal fun AndroidComposeView.Companion.`access$dispatchKeyEvent$s408734394`(view: AndroidComposeView, event: KeyEvent): Boolean =
    null.declaredCall(
        AndroidComposeView::class.java, "access\$dispatchKeyEvent\$s408734394",
        arrayOf(AndroidComposeView::class.java, KeyEvent::class.java), view, event
    ) as Boolean

// Rulers of a measure result, read in the placeable's ruler scope.
internal val androidx.compose.ui.node.OwnerScope.modifier: MeasureResult
    get() = declaredField(javaClass, "result") as MeasureResult
internal fun MeasureResult.placementCallback(): (RulerScope.() -> Unit)? = rulers

// Placing the outer coordinator (LayoutNodeLayoutDelegate.MeasurePassDelegate).
internal val measurePassDelegate = LayoutNodeLayoutDelegate.MeasurePassDelegate::class.java
internal fun LayoutNodeLayoutDelegate.coordinator(): NodeCoordinator = outerCoordinator
internal val LayoutNodeLayoutDelegate.layoutNode: LayoutNode
    get() = declaredField(LayoutNodeLayoutDelegate::class.java, "layoutNode") as LayoutNode
internal val NodeCoordinator.ownerUnit: NodeCoordinator? get() = wrappedBy
internal val LayoutNodeLayoutDelegate.MeasurePassDelegate.layerBlock: (GraphicsLayerScope.() -> Unit)?
    get() = declaredField(measurePassDelegate, "placeOuterCoordinatorLayerBlock") as (GraphicsLayerScope.() -> Unit)?
internal val LayoutNodeLayoutDelegate.MeasurePassDelegate.graphicsLayer: GraphicsLayer?
    get() = declaredField(measurePassDelegate, "placeOuterCoordinatorLayer") as GraphicsLayer?
internal val LayoutNodeLayoutDelegate.MeasurePassDelegate.position: IntOffset
    get() = IntOffset(declaredField(measurePassDelegate, "placeOuterCoordinatorPosition") as Long)
internal val LayoutNodeLayoutDelegate.MeasurePassDelegate.zIndex: Float
    get() = declaredField(measurePassDelegate, "placeOuterCoordinatorZIndex") as Float
/** apparentToRealOffset, protected in the coordinator: read through its getter. */
internal val NodeCoordinator.apparentOffset: IntOffset
    get() = IntOffset(declaredCall(Placeable::class.java, "getApparentToRealOffset-nOcc-ac", arrayOf()) as Long)

internal val placeAtName = "placeAt-f8xVGno"

internal fun NodeCoordinator.placeWithLayer(position: IntOffset, zIndex: Float, layer: GraphicsLayer) {
    declaredCall(
        NodeCoordinator::class.java, placeAtName,
        arrayOf(Long::class.java, Float::class.java, GraphicsLayer::class.java), position.packedValue, zIndex, layer
    )
}

internal fun NodeCoordinator.placeWithBlock(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {
    declaredCall(
        NodeCoordinator::class.java, placeAtName,
        arrayOf(Long::class.java, Float::class.java, Function1::class.java), position.packedValue, zIndex, layerBlock
    )
}

// Semantics of a node chain.
internal val NodeChain.aggregateChildKindSet: Int get() = head.aggregateChildKindSet
internal fun MutableVector<Modifier.Node>.push(node: Modifier.Node) {
    add(node)
}

internal var SemanticsConfiguration.clearsDescendants: Boolean
    get() = isClearingSemantics
    set(value) { isClearingSemantics = value }
internal var SemanticsConfiguration.mergesDescendants: Boolean
    get() = isMergingSemanticsOfDescendants
    set(value) { isMergingSemanticsOfDescendants = value }

// Bounds of a layout.

// Selection handles of a text field (TextFieldSelectionManager).
internal fun TextFieldSelectionManager.dragPosition(): Offset? = currentDragPosition
internal val TextFieldSelectionManager.textFieldState: LegacyTextFieldState? get() = this.state
internal fun TextFieldSelectionManager.fieldValue(): TextFieldValue = value
internal fun LegacyTextFieldState.layoutResult(): Any? = layoutResult
internal fun Any.toLocal(position: Long): Long =
    (this as TextLayoutResultProxy).translateDecorationToInnerCoordinates(Offset(position)).packedValue
internal val Any.layout: TextLayoutResult get() = (this as TextLayoutResultProxy).value
internal val TextLayoutResult.lines: MultiParagraph get() = multiParagraph
internal fun MultiParagraph.lineTop(line: Int): Float = getLineTop(line)
internal fun MultiParagraph.lineBottom(line: Int): Float = getLineBottom(line)
internal fun TextLayoutResult.lineForOffset(offset: Int): Int = getLineForOffset(offset)
internal fun TextLayoutResult.lineLeft(line: Int): Float = getLineLeft(line)
internal fun TextLayoutResult.lineRight(line: Int): Float = getLineRight(line)
internal fun OffsetMapping.toTransformed(offset: Int): Int = originalToTransformed(offset)
internal val IntSize.packed: Long get() = packedValue

internal fun Offset.Companion.xOf(packed: Long): Float = Offset(packed).x
internal fun IntSize.Companion.equalsPacked(first: Long, second: Long): Boolean = first == second

internal infix fun TextRange.shr(bits: Int): Long = packedValue shr bits
internal infix fun TextRange.and(mask: Long): Long = packedValue and mask

/** A semantics node's own properties, applied to [configuration]. */
internal fun androidx.compose.ui.node.SemanticsModifierNode.applySemantics(configuration: SemanticsConfiguration) {
    with(this) { configuration.applySemantics() }
}

// kotlin-reflect: a lazily computed type, and annotations read from class metadata or Java elements.
internal val kotlin.reflect.jvm.internal.impl.types.LazyWrappedType.computation: () -> Any?
    get() = declaredField(kotlin.reflect.jvm.internal.impl.types.LazyWrappedType::class.java, "computation") as () -> Any?
internal val kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor.context
    get() = c
internal val kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor.owner
    get() = declaredCall(
        kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor::class.java,
        "getThisAsProtoContainer\$deserialization", arrayOf()
    ) as kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer
internal val kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer.context
    get() = declaredField(
        kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer::class.java, "c"
    ) as kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext
internal val kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents.loader
    get() = annotationAndConstantLoader
internal fun <A> kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationLoader<A>.collectMembers(
    container: kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer,
    proto: kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.EnumEntry,
): List<A> = loadEnumEntryAnnotations(container, proto)
internal fun <A> kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationLoader<A>.resolve(
    proto: kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type,
    nameResolver: kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver,
): List<A> = loadTypeAnnotations(proto, nameResolver)
internal val kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations.lazyArguments: Lazy<*>
    get() = lazyOf(
        (declaredField(kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations::class.java, "annotationOwner")
            as kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner).annotations
    )
internal fun kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation.resolve(
    context: kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext,
) = kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper.INSTANCE.mapOrResolveJavaAnnotation(this, context, false)
