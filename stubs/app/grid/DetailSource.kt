// Stands in for Compose foundation PagerState under the name "app.grid.DetailSource".

package app.grid

internal typealias DetailSource = androidx.compose.foundation.pager.PagerState
