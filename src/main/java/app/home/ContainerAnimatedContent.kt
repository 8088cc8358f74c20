package app.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.catalog.ModuleViewState
import app.theme.ContainerSpacing
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container

/**
 * Content of a container inside its [AnimatedVisibilityScope]: the container's items with a
 * header, followed by a spacer.
 *
 * @param state Current [ModuleViewState] of the container.
 * @param onLiveClick Invoked for live and Continue Watching clicks.
 * @param onVodClick Invoked for all other asset clicks.
 * @param onLoadMore Passed on to the container items.
 * @param index Passed on to the container items.
 * @param onViewAllClick Invoked from the header.
 */
@Composable
internal fun AnimatedVisibilityScope.ContainerAnimatedContent(
    state: State<ModuleViewState>,
    onLiveClick: (Asset) -> Unit,
    onVodClick: (Asset) -> Unit,
    onLoadMore: () -> Unit,
    index: Int,
    onViewAllClick: (Container) -> Unit,
) {
    // Reads state.value here, so this content recomposes whenever the module state changes.
    ContainerItems(
        state.value.items,
        state.value.isLoading,
        { ContainerHeader(state, onViewAllClick) },
        ContainerWidthCalculator(state.value.container.template),
        remember(state, onLiveClick, onVodClick) {
            // Remembered so the same handler survives recomposition; a new one is built only when
            // the state holder or either callback changes.
            AssetClickHandler(onLiveClick, onVodClick, state)
        },
        onLoadMore,
        index,
    )
    // Adds a fixed gap below every container, including while it is still loading.
    Spacer(Modifier.height(ContainerSpacing).fillMaxWidth(1.0f))
}
