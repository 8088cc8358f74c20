package ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * Calls [onLoadMore] each time the last visible item of [state] comes within [buffer] items of
 * the end of the list.
 */
@Composable
fun LoadMoreEffect(state: LazyListState, buffer: Int, onLoadMore: () -> Unit) {
    val currentOnLoadMore = rememberUpdatedState(onLoadMore)
    LaunchedEffect(state, buffer) {
        snapshotFlow {
            val layoutInfo = state.layoutInfo
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return@snapshotFlow false
            layoutInfo.totalItemsCount > 0 && lastVisibleIndex >= layoutInfo.totalItemsCount - 1 - buffer
        }
            .distinctUntilChanged()
            .filter { it }
            .collect { currentOnLoadMore.value() }
    }
}
