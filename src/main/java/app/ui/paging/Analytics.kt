package app.ui.paging

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/** Paging of the app's lazy grids. */
object Analytics {
    /**
     * Asks for the next page ([onLoadMore]) each time the grid scrolls to within [threshold] items
     * of its end.
     */
    @Composable
    fun loadNextPageEffect(gridState: LazyGridState, threshold: Int, onLoadMore: () -> Unit) {
        LaunchedEffect(gridState) {
            snapshotFlow {
                val info = gridState.layoutInfo
                val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
                info.totalItemsCount > 0 && last >= info.totalItemsCount - 1 - threshold
            }.distinctUntilChanged().filter { it }.collect { onLoadMore() }
        }
    }
}
