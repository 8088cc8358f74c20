// Stands in for Compose foundation PagerLazyLayoutItemProvider under the name "app.grid.DetailFlowResult".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.grid

internal typealias DetailFlowResult = androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
