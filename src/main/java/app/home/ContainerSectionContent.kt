/*
 * Passes content padding, the containers' view state flow, extra content, a click handler and an
 * index straight on to ContainersColumn.
 */
package app.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.activation.ContainersViewState
import app1001.common.domain.model.Asset
import kotlinx.coroutines.flow.StateFlow

/**
 * Shows the containers column with the given arguments.
 */
@Composable
internal fun ContainerSectionContent(
    contentPadding: PaddingValues,
    state: StateFlow<ContainersViewState>,
    content: @Composable () -> Unit,
    onItemClick: (Asset) -> Unit,
    index: Int,
) {
    // The StateFlow is not collected here; the flow itself is handed on.
    ContainersColumn(contentPadding, state, content, onItemClick, index)
}
