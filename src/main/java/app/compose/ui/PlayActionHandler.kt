/*
 * Packs three zero-argument callbacks into one class, chosen by kind, which only the secondary
 * constructors set. Kinds 0 and 1 first pass index, content type and asset to the stored
 * three-argument function, then send the stored play action to the dispatcher. The function
 * therefore always runs before the dispatch. Kind 2 builds an EmbeddedViewHolder from the stored
 * Android and Compose objects and returns its layout node instead of Unit. No state is kept
 * between calls, so each invoke repeats the same work.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.ui

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.CompositionContext
import android.content.Context
import android.view.View
import androidx.compose.ui.node.Owner
import app.actions.ActionDispatcher
import app.callbacks.Callback0
import app.callbacks.Callback1
import app.viewinterop.EmbeddedViewHolder
import app1001.common.domain.model.Action
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.subscription.PremiumContentType
import kotlin.jvm.internal.Lambda

/**
 * kind chooses the behavior, and the fields are reused per kind. For 0 and 1, target is the
 * callback, view is the action and index is the position. For 2, target is the Context, type the
 * factory, asset the CompositionContext, handler the registry, index the key and view the host view.
 */
class PlayActionHandler private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val type: Any?,
    @JvmField val asset: Any?,
    @JvmField val handler: Any?,
    @JvmField val index: Int,
    @JvmField val view: Any?
) : Lambda<Any?>(0), Callback0 {

    /**
     * Fixes kind at 2. Arguments land in the shared fields in the primary constructor's order, so
     * key becomes index and view stays view.
     */
    constructor(
        context: Context,
        factory: Callback1,
        parentContext: CompositionContext,
        registry: SaveableStateRegistry,
        key: Int,
        view: View
    ) : this(2, context, factory, parentContext, registry, key, view)

    /**
     * Kind 0 uses the same field layout as kind 1. It differs only in storing an
     * ExternalContentPlay action rather than a Play action, which changes the cast applied at
     * dispatch.
     */
    constructor(
        function: Function3<*, *, *, *>,
        index: Int,
        type: PremiumContentType,
        asset: MediaAsset,
        handler: ActionDispatcher,
        play: Action.ExternalContentPlay
    ) : this(0, function, type, asset, handler, index, play)

    constructor(
        function: Function3<*, *, *, *>,
        index: Int,
        type: PremiumContentType,
        asset: MediaAsset,
        handler: ActionDispatcher,
        play: Action.Play
    ) : this(1, function, type, asset, handler, index, play)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each cast below relies on the field layout that the chosen constructor set up. The
        // public constructors only produce kinds 0, 1 and 2, so else is reached only for kind 2.
        return when (kind) {
            0 -> {
                (target as Function3<Int, PremiumContentType, MediaAsset, Any?>)
                    .invoke(index, type as PremiumContentType, asset as MediaAsset)
                (handler as ActionDispatcher).invoke(view as Action.ExternalContentPlay)
                Unit
            }
            1 -> {
                (target as Function3<Int, PremiumContentType, MediaAsset, Any?>)
                    .invoke(index, type as PremiumContentType, asset as MediaAsset)
                (handler as ActionDispatcher).invoke(view as Action.Play)
                Unit
            }
            else -> {
                // The hosting view doubles as the composition owner
                val owner = view as Owner
                val parentContext = asset as CompositionContext
                val context = target as Context
                val factory = type as Callback1
                val registry = handler as SaveableStateRegistry
                // Returns the holder's layout node, so kind 2 is the only branch whose result is
                // not Unit.
                EmbeddedViewHolder(context, factory, parentContext, registry, index, owner).layoutNode
            }
        }
    }
}
