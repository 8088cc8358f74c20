/*
 * Runs one of many small deferred actions as a plain () -> Any? function, choosing the action by
 * kind and reading its inputs from first and second. The branches cover UI events and analytics,
 * text field state, semantics and accessibility updates, layout placement, type resolution and
 * catalog filtering. Each branch casts first and second to the types it needs. Branches that exist
 * for their side effects return Unit, except kind 23, which returns true. The others return the
 * computed value, such as a list, an index, a result object or a packed point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.startup

import app.account.ui.LoadState as PopupLoadState
import app.account.ui.PopupMessage
import app.category.CategoryDataState
import app.category.ViewEventCount
import app.category.ViewEventStart
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.contextmenu.close
import app.content.details.ItemProvider
import app.content.details.ItemsSourceImpl
import app.content.details.FlowOwner
import app1001.common.data.local.datasource.LocalUserAuthDataSourceImpl
import app.continuation.PreferenceChangeListener
import app.dispatch2.InputValue
import app.dispatch2.IntHolder
import app.dispatch2.SizeHolder
import app.main.ActionHandler
import app.main.ContentNavigator
import app.navigation2.BackAction
import app.voucher.LoadState
import app.voucher.VoucherTrackers
import app.account.AccountUnit
import app.accessibility.SemanticsDragState
import app.accessibility.SemanticsNodeWrapper
import app.accessibility.SemanticsOwnerBridge
import app.analytics.AnalyticsSink
import app.cast.CastDelegate
import app.cast.CoroutineBlock
import app.core.LazyValue
import app.coroutines.CoroutineLauncher
import app.dispatch.StateDispatcher
import app.navigation.FeatureList
import app.geometry.PointValue
import app.geometry.SemanticsNodeHolder
import app.grid.DetailFlowResult
import app.grid.DetailSource
import app.grid.DetailUiState
import app.gridstate.RangeState
import app.immutable.ListConversions
import app.ui.touch.KeyIndexMap
import app.layout.PlaceableItem
import app.layout.PlacementContext
import app.lists.ListHelpers
import app.modifier.NodeChainLink
import app.node.DelegateHolderNode
import app.node.GraphicsLayerState
import app.node.LayoutCoordinator
import app.node.ModifierHolder
import app.node.NodeOwner
import app.node.NodeOwnerUnit
import app.node.NodeUtils
import app.node.OwnerLookup
import app.node.ScopeWrapper
import app.node.SemanticsProviderNode
import app.offsets.OffsetPacking
import app.ranges.RangeMath
import app.reflect.kinds.TypeModel
import app.reflect.model.LazyTypeRef
import app.reflect.model.Modifier2
import app.reflect.model.ResolvedType
import app.reflect.names.NameTable
import app.reflect.proto.ProtoEntry
import app.reflect.proto.ProtoOptionsT
import app.reflect.resolve.ResolveComponents
import app.reflect.resolve.ResolverHolder
import app.reflect.scopes.ContextHolder
import graph.nodes.AnnotationContext
import app.reflect.types.ConfigHolder2
import app.runtime.ComposeState
import app.runtime.ObservedValue
import app.runtime.ReadableState
import app.catalog.CatalogItem
import app.selection.SelectionController
import app.semantics.SemanticsSettings
import app.shapes.BoundsFactory
import app.sizes.SizeConversions
import app.strings.StringSearch
import app.tasks.TaskScope
import app.text.AnnotatedText
import app.text.AnnotatedTextBuilder
import app.text.SelectionRange
import app.textfield.HandleKind
import app.textfield.TextEditingSession
import app.textfield.TextFieldState
import app.textfield.TextFieldValueState
import app.ui.common.getAnalyticsTracker
import app.ui.density.OffsetMath
import app.ui.density.SizeValue
import app.vector.NodeStack
import app.viewinterop.EmbeddedViewHolder
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.ApplicationStatus
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.platform.AndroidComposeView
import android.graphics.Rect
import android.view.KeyEvent
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

/**
 * first and second hold the branch inputs untyped, and their meaning depends entirely on kind, so
 * callers must pair each kind with the argument types its branch casts to.
 */
class DispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    /**
     * The when is evaluated on every call, so values read from states such as ComposeState.value
     * reflect the moment of invocation, not construction.
     */
    override fun invoke(): Any? = when (kind) {
        28 -> {
            // Resolves each stored lazy argument against the AnnotationContext in second; a null
            // list yields an empty result instead of failing.
            val adState = first as ConfigHolder2
            val items = (adState.lazyArguments as LazyValue).value as List<*>? ?: emptyList<Any?>()
            items.map { (it as Modifier2).resolve(second as AnnotationContext) }
        }
        27 -> {
            val adState = second as ComposeState
            // Fires a count event only when the category state has items, is visible and is not
            // loading. For example, 12 loaded items send ViewEventCount(12), while an empty list
            // sends nothing.
            if ((adState.value as CategoryDataState).items.isNotEmpty() &&
                (adState.value as CategoryDataState).isVisible &&
                !(adState.value as CategoryDataState).isLoading
            ) {
                val catState = adState.value as CategoryDataState
                (first as (Any?) -> Any?).invoke(
                    ViewEventCount(
                        catState.items.size,
                    ),
                )
            }
            Unit
        }
        26 -> {
            val adState = second as ComposeState
            // Unlike kind 27, the start event does not require items, so a visible, finished
            // category with no items still reports its categoryId.
            if ((adState.value as CategoryDataState).isVisible && !(adState.value as CategoryDataState).isLoading) {
                val catState = adState.value as CategoryDataState
                (first as (Any?) -> Any?).invoke(
                    ViewEventStart(
                        catState.categoryId,
                    ),
                )
            }
            Unit
        }
        25 -> {
            // The lazy computation runs again on each call, and a TypeModel that is not a
            // ResolvedType makes the cast throw.
            val type = ((second as LazyTypeRef).computation as () -> Any?).invoke() as TypeModel
            type as ResolvedType
        }
        24 -> {
            val orchestrator = first as ContextHolder
            // Member collection uses the loader from the context components, scoped to the
            // holder's owner and the options in second.
            val settings = (orchestrator.context.components as ResolveComponents).loader
            ListHelpers.collectAll(settings.collectMembers(orchestrator.owner, second as ProtoOptionsT))
        }
        23 -> {
            val stateData = first as TextFieldValueState
            // Forwards the action from the SizeHolder to the field's IME callback, then returns
            // true to report the action as handled.
            stateData.onImeAction.invoke(
                IntHolder(
                    (second as SizeHolder).action,
                ),
            )
            true
        }
        22 -> {
            // A null state skips all work and returns the fallback AnnotatedText in second.
            val source = first as TextFieldState?
            val processedText = source?.let { state ->
                val transforms = state.transforms
                // With no transforms the cached transformedText is reused; if that cache is null,
                // the fallback in second is returned.
                if (transforms.isEmpty()) {
                    state.transformedText
                } else {
                    // Otherwise the source text is copied into a builder and every transform edits
                    // it through one shared session, in list order, so later transforms see
                    // earlier edits.
                    val builder = AnnotatedTextBuilder().apply {
                        append(state.sourceText)
                    }
                    val session = TextEditingSession(builder)
                    for (index in 0 until transforms.size) {
                        (transforms[index] as (TextEditingSession) -> Any?).invoke(session)
                    }
                    // The result is written back into transformedText by the also block, so the
                    // next call with no transforms returns it as the cache.
                    builder.build()
                }.also { state.transformedText = it }
            }
            processedText ?: (second as AnnotatedText)
        }
        21 -> {
            val newRange = first as InputValue
            val currentState = second as ComposeState
            // Selections are packed ranges, so they are compared with equalsPacked rather than by
            // object identity.
            val oldRange = (currentState.value as InputValue).selection
            if (SelectionRange.equalsPacked(newRange.selection, oldRange) &&
                newRange.composition == (currentState.value as InputValue).composition
            ) {
                // Selection and composition are unchanged, so the current value is kept.
            } else {
                currentState.value = newRange
            }
            Unit
        }
        20 -> {
            val holder = second as CastDelegate
            // Starts a CoroutineBlock for the delegate in the TaskScope from first, passing null
            // for the two middle arguments and 3 as the last; the launched job is not returned.
            CoroutineLauncher.launch(
                first as TaskScope,
                null,
                null,
                CoroutineBlock(holder, null),
                3,
            )
            Unit
        }
        19 -> {
            val controller = first as LocalUserAuthDataSourceImpl
            val listener = second as PreferenceChangeListener
            // Detaches the listener from the SharedPreferences it was registered on, so later
            // preference changes no longer reach it.
            controller.sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
            Unit
        }
        18 -> {
            val holder = first as ResolverHolder
            // Resolves the ProtoEntry with the loader and name table taken from the same context.
            val context = holder.context
            (context.components as ResolveComponents).loader.resolve(
                second as ProtoEntry,
                context.nameResolver as NameTable,
            )
        }
        17 -> {
            val state = first as SemanticsDragState
            val horizontal = state.horizontalRange
            val vertical = state.verticalRange
            val lastHorizontal = state.lastHorizontalValue
            val lastVertical = state.lastVerticalValue
            // Each delta is the range's current value minus the last one seen; a missing range or
            // missing last value gives 0. For example, a last horizontal value of 10 and a current
            // one of 25 give a delta of 15, which triggers the update below.
            val horizontalDelta = if (horizontal != null && lastHorizontal != null) {
                ((horizontal.valueProvider as () -> Any?).invoke() as Number).toFloat() - lastHorizontal
            } else {
                0f
            }
            val verticalDelta = if (vertical != null && lastVertical != null) {
                ((vertical.valueProvider as () -> Any?).invoke() as Number).toFloat() - lastVertical
            } else {
                0f
            }
            if (horizontalDelta != 0f || verticalDelta != 0f) {
                val id = state.semanticsNodeId
                val orchestrator = second as SemanticsOwnerBridge
                // The semantics node id is mapped to the virtual view id, which keys both the node
                // lookup and the two range maps.
                val virtualViewId = orchestrator.toVirtualViewId(id)
                val orchestratorState =
                    orchestrator.currentNodes().lookup(orchestrator.focusedViewId) as SemanticsNodeWrapper?
                if (orchestratorState != null) {
                    try {
                        val accessibilityPopulator = orchestrator.focusedNodeInfo
                        if (accessibilityPopulator != null) {
                            val populatedNode: Rect = orchestrator.boundsOf(orchestratorState)
                            accessibilityPopulator.nodeInfo.setBoundsInScreen(populatedNode)
                        }
                    } catch (e: IllegalStateException) {
                        // The node info may no longer be usable; bounds are left as they were.
                    }
                }
                // The view is invalidated whenever a delta is non-zero, even if the lookups below
                // find nothing.
                orchestrator.view.invalidate()
                val nodeInfoWrapper = orchestrator.currentNodes().lookup(virtualViewId) as SemanticsNodeWrapper?
                if (nodeInfoWrapper != null) {
                    val config = nodeInfoWrapper.node
                    if (config != null) {
                        val adapter = config.layoutNode
                        if (adapter != null) {
                            // Ranges are recorded only for a node that still has a layout node,
                            // and only the non-null ones, before the subtree change is reported
                            // for that layout node.
                            if (horizontal != null) {
                                orchestrator.horizontalRanges.put(virtualViewId, horizontal)
                            }
                            if (vertical != null) {
                                orchestrator.verticalRanges.put(virtualViewId, vertical)
                            }
                            orchestrator.notifySubtreeChanged(adapter)
                        }
                    }
                }
            }
            // The current values are saved in every call, whether or not anything changed, so the
            // next call measures deltas from here; an absent range leaves its last value as it
            // was.
            if (horizontal != null) {
                state.lastHorizontalValue = (horizontal.valueProvider as () -> Any?).invoke() as Float
            }
            if (vertical != null) {
                state.lastVerticalValue = (vertical.valueProvider as () -> Any?).invoke() as Float
            }
            Unit
        }
        16 -> {
            val outerView = first as AndroidComposeView
            val viewGroup: ViewGroup = outerView.androidViewsHandler
            val holder = second as EmbeddedViewHolder
            // removeViewInLayout detaches the holder without requesting a new layout pass.
            viewGroup.removeViewInLayout(holder)
            val layoutNodeToHolder = outerView.androidViewsHandler.layoutNodeToHolder
            // The holder-to-node entry is removed first because the node it returns is the key
            // needed to drop the reverse node-to-holder entry.
            val removedNode = outerView.androidViewsHandler.holderToLayoutNode.remove(holder)
            layoutNodeToHolder.remove(removedNode)
            // Resets the detached holder's accessibility importance to the Android auto value.
            holder.importantForAccessibility = 0
            Unit
        }
        // Delegates to the view's own key dispatch and returns its result unchanged.
        15 -> AndroidComposeView.`access$dispatchKeyEvent$s408734394`(
            first as AndroidComposeView,
            second as KeyEvent,
        )
        // Closes the context menu first, then sets the paired flag state to false.
        14 -> {
            (first as ContextMenuState).close()
            (second as ComposeState).value = false
            Unit
        }
        13 -> {
            // While loading, the leave action is ignored entirely, with neither tracking nor
            // callback. Otherwise the screen-left event is tracked before the callback runs.
            if (!(first as LoadState).isLoading) {
                (getAnalyticsTracker() as AnalyticsSink)
                    .track(VoucherTrackers.SCREEN_LEFT_ALT)
                (second as () -> Any?).invoke()
            }
            Unit
        }
        12 -> {
            // Same guard as kind 13, but tracks SCREEN_LEFT and runs a BackAction instead of a
            // plain callback.
            if (!(first as LoadState).isLoading) {
                (getAnalyticsTracker() as AnalyticsSink)
                    .track(VoucherTrackers.SCREEN_LEFT)
                (second as BackAction).invoke()
            }
            Unit
        }
        11 -> {
            // A modifier without a placement callback is skipped; otherwise the callback runs with
            // a ScopeWrapper around the owner unit in second.
            val chain = (first as ModifierHolder).modifier.placementCallback()
            if (chain != null) {
                val nodeOwner = second as NodeOwnerUnit
                chain.invoke(ScopeWrapper(nodeOwner))
            }
            Unit
        }
        10 -> {
            val owner = first as NodeOwner
            // The placement scope comes from the coordinator's owner unit when present, otherwise
            // from the owner that OwnerLookup requires for the layout node.
            val placementScope = owner.coordinator()
                .ownerUnit
                ?.placementScope
                ?: OwnerLookup.requireOwner(owner.layoutNode)
                    .placementScope
            val graphicsLayerState = second as GraphicsLayerState
            val layerBlock = graphicsLayerState.layerBlock
            val layer = graphicsLayerState.graphicsLayer
            // There are three cases. An explicit graphics layer is placed with placeWithLayer.
            // With neither a layer nor a layer block, placeWithBlock gets null. Otherwise the
            // layer block is passed. Each case offsets the stored position by the coordinator's
            // apparentOffset and prepares the scope before placing.
            if (layer != null) {
                val adapter = owner.coordinator()
                val scope = placementScope
                val scopeContext = graphicsLayerState.position
                val emitter = graphicsLayerState.zIndex
                PlacementContext.prepare(scope, adapter)
                adapter.placeWithLayer(
                    OffsetMath.plus(scopeContext, adapter.apparentOffset),
                    emitter,
                    layer,
                )
            } else if (layerBlock == null) {
                val adapter: PlaceableItem = owner.coordinator()
                val scope = placementScope
                val scopeContext = graphicsLayerState.position
                val emitter = graphicsLayerState.zIndex
                PlacementContext.prepare(scope, adapter)
                adapter.placeWithBlock(OffsetMath.plus(scopeContext, adapter.apparentOffset), emitter, null)
            } else {
                val adapter: PlaceableItem = owner.coordinator()
                val scope = placementScope
                val scopeContext = graphicsLayerState.position
                val emitter = graphicsLayerState.zIndex
                PlacementContext.prepare(scope, adapter)
                adapter.placeWithBlock(OffsetMath.plus(scopeContext, adapter.apparentOffset), emitter, layerBlock)
            }
            Unit
        }
        9 -> {
            val wrapper: NodeChain = (first as LayoutNode).nodes
            // Walks the chain from the tail and applies every semantics node, including delegated ones.
            if ((wrapper.aggregateChildKindSet and 8) != 0) {
                var node: NodeChainLink? = wrapper.tail
                while (node != null) {
                    if ((node.kindSet and 8) != 0) {
                        var current: NodeChainLink? = node
                        var stack: NodeStack? = null
                        while (current != null) {
                            if (current is SemanticsProviderNode) {
                                // A clearing node replaces the shared settings in second with a
                                // fresh SemanticsSettings marked clearsDescendants, dropping what
                                // earlier nodes nearer the tail applied. For nodes that do not
                                // clear, the ref must already hold a SemanticsSettings.
                                val shouldClear = current.shouldClearDescendantSemantics
                                val configRef = second as Ref.ObjectRef<Any?>
                                if (shouldClear) {
                                    val configuration = SemanticsSettings()
                                    configRef.element = configuration
                                    configuration.clearsDescendants = true
                                }
                                if (current.shouldMergeDescendantSemantics) {
                                    (configRef.element as SemanticsSettings).mergesDescendants = true
                                }
                                current.applySemantics(configRef.element as SemanticsSettings)
                            } else if ((current.kindSet and 8) != 0 && current is DelegateHolderNode) {
                                // For a delegate holder, a single matching delegate replaces
                                // current and the loop continues on it. When there are several,
                                // the first and all later ones are pushed onto a stack, created on
                                // first need with a 16-slot array, and popped afterwards.
                                var delegate = current.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 8) != 0) {
                                        if (++count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = NodeStack(arrayOfNulls<NodeChainLink>(16))
                                            }
                                            if (current != null) {
                                                stack.push(current)
                                                current = null
                                            }
                                            stack.push(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = NodeUtils.popNext(stack)
                        }
                    }
                    // After a matching node and its delegates are handled, the walk moves to the
                    // parent, toward the head of the chain.
                    node = node.parent
                }
            }
            Unit
        }
        8 -> {
            val holder = first as SemanticsNodeHolder?
            holder ?: run {
                val owner = second as LayoutCoordinator
                if (!owner.isAttached) null else BoundsFactory.fromOffsetAndSize(
                    0L,
                    SizeConversions.toSize(owner.size),
                )
            }
        }
        // Resets the flag state to false before the handler receives AccountUnit.
        7 -> {
            (second as ComposeState).value = false
            (first as ActionHandler).invoke(AccountUnit)
            Unit
        }
        6 -> {
            val uiState = (first as ObservedValue).value as DetailUiState
            val source = second as DetailSource
            // The key map is built from the dispatcher held by the source's nearest range together
            // with the current UI state, and the result bundles all three.
            val child = KeyIndexMap(
                (source.position.nearestRange as RangeState).value as StateDispatcher,
                uiState,
            )
            DetailFlowResult(source, uiState, child)
        }
        5 -> run {
            // Finds the first route matching the string in second, but only positions 0 to 4 are
            // returned. A match at index 3 gives 3, while a match at index 6 or no match gives -1.
            val results = (first as FeatureList<*>).map { (it as CatalogItem).route }
            val index = results.indexOfFirst { str ->
                StringSearch.matches(
                    second as String,
                    str,
                    false,
                )
            }
            if (index <= 4) index else -1
        }
        4 -> {
            // Same search as kind 5, but over the list currently held by the state in first.
            val results = ((first as ReadableState).value as FeatureList<*>).map { (it as CatalogItem).route }
            val index = results.indexOfFirst { str ->
                StringSearch.matches(
                    second as String,
                    str,
                    false,
                )
            }
            if (index <= 4) index else -1
        }
        3 -> {
            val visible = ArrayList<Any?>()
            for (item in first as FeatureList<*>) {
                val screen = item as CatalogItem
                val authState = second as ComposeState
                // A screen needing login is hidden while logged out unless it is also guest-only,
                // and a guest-only screen is hidden while logged in unless it also needs login.
                // Screens with both flags or neither flag always stay. For example, when logged
                // out, requiresLogin true with guestOnly false is skipped.
                if (!screen.requiresLogin || !(authState.value as AuthState).isLoggedIn()) {
                    val guestOnly = screen.guestOnly
                    if ((!guestOnly || (authState.value as AuthState).isLoggedIn()) &&
                        (screen.requiresLogin || guestOnly)
                    ) {
                        continue
                    }
                }
                visible.add(item)
            }
            ListConversions.toImmutableList(visible)
        }
        2 -> {
            (first as ContentNavigator).apply {
                popBackStackTo("voucher_screen", true)
                popBackStackTo("subscription?assetId={assetId}", true)
            }
            val state = second as ComposeState
            // A missing message is replaced by PopupMessage(0, Success) before copying, so the
            // state always ends with a non-null message carrying the given number and Success.
            state.value = (state.value as PopupMessage? ?: PopupMessage(0, PopupLoadState.Success)).copy(2131952592, PopupLoadState.Success)
            Unit
        }
        1 -> {
            // Mirrors kind 6: the key map pairs the nearest range's dispatcher with the current
            // items source, and the provider bundles owner, source and map.
            val expectedId = (first as ObservedValue).value as ItemsSourceImpl
            val owner = second as FlowOwner
            val flow = KeyIndexMap(
                owner.position.nearestRange.value as StateDispatcher,
                expectedId,
            )
            ItemProvider(
                owner,
                expectedId,
                flow,
            )
        }
        // Passes the status in second to the callback in first and discards the callback's result.
        0 -> {
            (first as (ApplicationStatus) -> Any?).invoke(second as ApplicationStatus)
            Unit
        }
        else -> {
            // Computes a point for the dragged selection handle. It stays at the unspecified value
            // unless a drag position, non-empty text, a dragged handle and a layout result are all
            // present.
            val size = ((second as ComposeState).value as SizeValue).packedValue
            val controller = first as SelectionController
            val position = controller.dragPosition()
            // Packed value for an unspecified offset.
            var result = 9205357640488583168L
            if (position != null) {
                var text: AnnotatedText? = null
                val fieldState = controller.textFieldState
                if (fieldState != null) {
                    text = fieldState.textDelegate.text
                }
                if (text != null && text.text.length != 0) {
                    val handle = controller.draggingHandle as HandleKind?
                    if (handle != null) {
                        val packedOffset = when (handle) {
                            // The selection packs its start in the upper 32 bits and its end in
                            // the lower 32. The cursor and start handles read the start, and the
                            // end handle reads the end.
                            HandleKind.Cursor, HandleKind.SelectionStart -> controller.fieldValue().selection shr 32
                            HandleKind.SelectionEnd -> controller.fieldValue().selection and 0xffffffffL
                        }
                        val offset = packedOffset.toInt()
                        val layoutState = controller.textFieldState
                        if (layoutState != null) {
                            val layoutHolder = layoutState.layoutResult()
                            if (layoutHolder != null) {
                                val textState = controller.textFieldState
                                if (textState != null) {
                                    val currentText = textState.textDelegate.text
                                    if (currentText != null) {
                                        // The offset is mapped into transformed text and clamped
                                        // to 0..length, so a mapping past the end stays at the
                                        // last valid offset.
                                        val transformed = RangeMath.clampIndex(
                                            controller.offsetMapping.toTransformed(offset),
                                            0,
                                            currentText.text.length,
                                        )
                                        // The drag x, converted to layout coordinates, is clamped
                                        // to the line's horizontal extent; min and max also cover
                                        // lines whose left exceeds their right.
                                        val x = PointValue.xOf(layoutHolder.toLocal(position.packedValue))
                                        val layout = layoutHolder.layout
                                        val line = layout.lineForOffset(transformed)
                                        val left = layout.lineLeft(line)
                                        val right = layout.lineRight(line)
                                        val clampedX = RangeMath.clampOffset(
                                            x,
                                            Math.min(left, right),
                                            Math.max(left, right),
                                        )
                                        // The point is used only when the size is zero or the drag
                                        // lies within half the size's upper 32-bit value of the
                                        // clamped x. With line edges 10 and 110, x of 130 and an
                                        // upper value of 60, the distance of 20 is not above 30,
                                        // so x becomes 110. At x of 150 the distance is 40, so the
                                        // result stays unspecified.
                                        if (SizeValue.equalsPacked(size, 0L) ||
                                            !(Math.abs(x - clampedX) > (size shr 32).toInt() / 2)
                                        ) {
                                            val lines = layout.lines
                                            // The y is the middle between line top and bottom; for
                                            // example, a top of 40 and a bottom of 60 give 50.
                                            val top = lines.lineTop(line)
                                            result = OffsetPacking.pack(
                                                clampedX,
                                                (lines.lineBottom(line) - top) / 2 + top,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            PointValue(result)
        }
    }
}
