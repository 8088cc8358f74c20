// Stands in for Compose foundation LazyListState under the name "app.ui.ListState"; hostItems is its internal pinnedItems.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList

typealias ListState = LazyListState

/** The list's pinned items, which a pinnable item joins while it is pinned. */
internal val ListState.hostItems: LazyLayoutPinnedItemList get() = pinnedItems
