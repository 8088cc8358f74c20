// Stands in for Compose ui AndroidViewHolder under the name "app.viewinterop.EmbeddedViewHolder".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "UNCHECKED_CAST")

package app.viewinterop

internal typealias EmbeddedViewHolder = androidx.compose.ui.viewinterop.AndroidViewHolder

/** The holder of a view that [factory] makes from the context: Compose ui's ViewFactoryHolder, as AndroidView builds it. */
internal fun EmbeddedViewHolder(
    context: android.content.Context,
    factory: (Any?) -> Any?,
    parentContext: androidx.compose.runtime.CompositionContext?,
    registry: androidx.compose.runtime.saveable.SaveableStateRegistry?,
    compositeKeyHash: Int,
    owner: androidx.compose.ui.node.Owner,
): EmbeddedViewHolder =
    androidx.compose.ui.viewinterop.ViewFactoryHolder(context, factory as (android.content.Context) -> android.view.View, parentContext, registry, compositeKeyHash, owner)
