package app.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.activation.ContainersViewState
import app.asset.grid.AdComponents
import app.catalog.ModuleViewState
import app.theme.ContainerSpacing
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.flow.StateFlow
import theme.LocalAppColors

/** An item of a container row: an asset of the catalogue. */
internal typealias ContainerItem = Asset

/** A container's title; while it has more items than it shows, "See all" opens the whole container. */
@Composable
internal fun ContainerHeader(state: State<ModuleViewState>, onViewAllClick: (Container) -> Unit) {
    val container = state.value.container
    val colors = LocalAppColors.current
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(container.title, color = colors.onBackground, fontSize = 18.sp, modifier = Modifier.weight(1f))
        if (state.value.hasMorePage) {
            TextButton(onClick = { onViewAllClick(container) }) { Text(stringResource(app.R.string.container_see_all), color = colors.accent) }
        }
    }
}

/**
 * A container's items under its [header]: a grid container lays them out in rows as wide as the
 * screen allows, the others in a row of cards that asks for more ([onLoadMore]) at its end.
 */
@Composable
internal fun ContainerItems(
    items: List<Asset>,
    isLoading: Boolean,
    header: @Composable () -> Unit,
    widthCalculator: ContainerWidthCalculator,
    onClick: (Asset) -> Unit,
    onLoadMore: () -> Unit,
    index: Int,
) {
    if (widthCalculator.containerType is Container.Template.Grid) {
        BoxWithConstraints(Modifier.fillMaxWidth()) {
            ContainerBoxWithConstraints(widthCalculator, isLoading, items, header, onClick, index)
        }
    } else {
        Column(Modifier.fillMaxWidth()) {
            header()
            val aspectRatio = widthCalculator.templateAspectRatio()
            AdComponents.PagedAssets(items, true, false, onClick, onLoadMore, if (aspectRatio > 1f) 2 else 1)
        }
    }
}

/** One container of a page from its state; it disappears when its items fail to load. */
@Composable
internal fun ContainerRow(
    state: StateFlow<ModuleViewState>,
    onVodClick: (Asset) -> Unit,
    onLiveClick: (Asset) -> Unit,
    onViewAllClick: (Container) -> Unit,
    onLoadMore: () -> Unit,
    index: Int,
) {
    val viewState = state.collectAsState()
    AnimatedVisibility(visible = !viewState.value.isError) {
        ContainerAnimatedContent(viewState, onLiveClick, onVodClick, onLoadMore, index, onViewAllClick)
    }
}

/** A page's containers ([content]) in one scrolling column, below a gap when the state asks for one. */
@Composable
internal fun ContainersColumn(
    contentPadding: PaddingValues,
    state: StateFlow<ContainersViewState>,
    content: @Composable () -> Unit,
    onItemClick: (Asset) -> Unit,
    index: Int,
) {
    val viewState = state.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(contentPadding)) {
        if (viewState.value.shouldAddTopPadding) Spacer(Modifier.height(ContainerSpacing))
        content()
    }
}

/** The analytics event of a tap on [asset] in the container that [state] holds. */
internal fun analytics.TrackingEvent.assetClicked(asset: Asset, state: State<ModuleViewState>) {
    name = "asset_clicked"
    put("contentId", asset.id)
    put("containerId", state.value.container.id)
    put("containerTitle", state.value.container.title)
}
