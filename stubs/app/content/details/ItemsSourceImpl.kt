// Stands in for Compose foundation LazyGridIntervalContent under the name "app.content.details.ItemsSourceImpl".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.content.details

internal typealias ItemsSourceImpl = androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
