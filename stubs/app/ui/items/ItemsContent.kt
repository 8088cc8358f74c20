// Stands in for Compose foundation LazyGridIntervalContent under the name "app.ui.items.ItemsContent".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "UNCHECKED_CAST")

package app.ui.items

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridScope

internal typealias ItemsContent = LazyGridIntervalContent

// The content lambda arrives untyped from a state read; the grid's interval content takes it as LazyGridScope.() -> Unit.
internal fun ItemsContent(content: Function1<*, *>): LazyGridIntervalContent = LazyGridIntervalContent(content as LazyGridScope.() -> Unit)
