/*
 * Passes a container's state flow and its click, view-all and load-more callbacks unchanged to
 * ContainerRow, adding no logic of its own.
 */
package app.home

import androidx.compose.runtime.Composable
import app.catalog.ModuleViewState
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.flow.StateFlow

/**
 * Shows one container row with the given state and callbacks.
 */
@Composable
internal fun ContainerGridContentWrapper(
    state: StateFlow<ModuleViewState>,
    onVodClick: (Asset) -> Unit,
    onLiveClick: (Asset) -> Unit,
    onViewAllClick: (Container) -> Unit,
    onLoadMore: () -> Unit,
    index: Int,
) {
    // Here onVodClick comes before onLiveClick, the reverse of AssetClickHandler's order.
    ContainerRow(state, onVodClick, onLiveClick, onViewAllClick, onLoadMore, index)
}
