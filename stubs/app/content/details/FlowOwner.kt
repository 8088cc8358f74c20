// Stands in for Compose foundation LazyGridState under the name "app.content.details.FlowOwner".

package app.content.details

internal typealias FlowOwner = androidx.compose.foundation.lazy.grid.LazyGridState
