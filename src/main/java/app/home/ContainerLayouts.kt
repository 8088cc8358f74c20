package app.home

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import app.asset.grid.AssetCard
import app.asset.grid.EmptyAssetCard
import app.asset.grid.HeroPager
import app1001.common.domain.model.Image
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
 * A container's items under its [header], drawn by template: a hero as a looping pager
 * ([HeroPager]), a grid and a carousel by [ContainerSection.ContainerByTemplate] (a carousel's row
 * as [containerRowContent] draws it). [index] is the container's place on the page; it tells the
 * cards of one row from another's. A row asks for no more ([onLoadMore] is not called): it shows up
 * to the display limit, and "See all" in the [header] opens the rest.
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
    if (widthCalculator.containerType is Container.Template.Hero) {
        HeroPager(items, isLoading, header, widthCalculator.templateAspectRatio(), onClick, index.toString())
    } else {
        // ContainerByTemplate invokes its content as a carousel's row, with the card sizes it
        // picks by item type, and as a grid's header.
        val isCarousel = widthCalculator.containerType is Container.Template.Carousel
        val content = remember(header, isCarousel) {
            val block: Any = if (isCarousel) containerRowContent(header) else header
            block as? ComposableLambda ?: composableLambdaInstance(index, true, block)
        }
        ContainerSection.ContainerByTemplate(items, isLoading, content, widthCalculator, { id -> items.firstOrNull { it.id == id }?.let(onClick) }, {}, index)
    }
}

/**
 * A carousel's content as [ContainerSection.ContainerByTemplate] hands it its row (the items,
 * whether they load, the cards' aspect ratio and width, the tap on a card by content id, whether
 * it is continue watching, the container's place): the [header] above a row of cards,
 * continue-watching cards with their progress icon.
 */
private fun containerRowContent(header: @Composable () -> Unit): @Composable (List<Asset>, Boolean, Float, Any?, (String) -> Unit, Boolean, Int) -> Unit =
    { items, isLoading, cardWidth, itemWidth, onClick, isContinueWatching, index ->
        Column(Modifier.fillMaxWidth()) {
            header()
            LazyRow(contentPadding = PaddingValues(horizontal = 12.dp)) {
                if (items.isEmpty() && isLoading) {
                    items(6) { EmptyAssetCard(Modifier.width(itemWidth as Dp).aspectRatio(cardWidth).padding(4.dp)) }
                }
                items(items.size) { i ->
                    val asset = items[i]
                    Box {
                        AssetCard(
                            Modifier.width(itemWidth as Dp).aspectRatio(cardWidth).padding(4.dp), asset,
                            if (cardWidth > 1f) Image.Type.Backdrop else Image.Type.Poster, { onClick(it.id) }, false, 0,
                            "asset_card_${index}_$i",
                        )
                        if (isContinueWatching) Box(Modifier.align(Alignment.Center)) { ContainerSection.ProgressIcon() }
                    }
                }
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
