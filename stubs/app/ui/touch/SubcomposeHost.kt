// Stands in for Compose foundation's internal composable LazyLayoutPinnableItem under the name "app.ui.touch.SubcomposeHost" (called by its compiled form).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.touch

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.runtime.Composer
import lowered.Lowered

/** Composes [content] for the item at [index] with [key], pinned in [pinnedItems] while something pins it. */
internal fun SubcomposeHost(key: Any?, index: Int, pinnedItems: LazyLayoutPinnedItemList, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
    Lowered.call("androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt", "LazyLayoutPinnableItem", key, index, pinnedItems, content, composer, changed)
}
