// Stands in for Compose foundation LazyLayoutNearestRangeState under the name "app.gridstate.RangeState".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.gridstate

internal typealias RangeState = androidx.compose.foundation.lazy.layout.LazyLayoutNearestRangeState
