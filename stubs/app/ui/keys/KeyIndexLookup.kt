// Stands in for Compose foundation LazyLayoutKeyIndexMap under the name "app.ui.keys.KeyIndexLookup", its getIndex and getKey under the names the app's code gives them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.ui.keys

import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap

internal typealias KeyIndexLookup = LazyLayoutKeyIndexMap

/** getIndex: the index of the item with [key] in the map, -1 when it holds no such key. */
internal fun KeyIndexLookup.firstVisibleIndex(key: Any): Int = getIndex(key)

/** getKey: what the map holds for the item at [index], null when it holds nothing for it. */
internal fun KeyIndexLookup.firstVisibleContentType(index: Int): Any? = getKey(index)
