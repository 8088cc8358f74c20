/*
 * Inside a LazyItemScope, passes the same state and callbacks as ContainerGridContentWrapper on to
 * ContainerRow.
 */
package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.catalog.ModuleViewState
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.flow.StateFlow

/**
 * Lazy list item that shows one container row.
 */
@Composable
internal fun LazyItemScope.ContainerGridItemContent(
    state: StateFlow<ModuleViewState>,
    onVodClick: (Asset) -> Unit,
    onLiveClick: (Asset) -> Unit,
    onViewAllClick: (Container) -> Unit,
    onLoadMore: () -> Unit,
    index: Int,
) {
    // Every parameter goes through unchanged and in declaration order, so this lazy item shows the
    // same row as ContainerGridContentWrapper.
    ContainerRow(state, onVodClick, onLiveClick, onViewAllClick, onLoadMore, index)
}
