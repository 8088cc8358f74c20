// Stands in for Compose foundation LazyGridItemProviderImpl under the name "app.content.details.ItemProvider".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.content.details

internal typealias ItemProvider = androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl
