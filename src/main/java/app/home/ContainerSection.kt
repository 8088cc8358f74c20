/*
 * Renders home-screen rows from module view state held in StateFlows. ContinueWatchingSection and
 * GridContainer collect their flow and decide whether anything should show. They then hand items,
 * click callbacks and paging callbacks to row or grid composables. ContainerByTemplate picks a
 * layout from the container template; for carousels it first works out card widths from the item
 * type and screen width, then calls the supplied header lambda. Ids leave through the string
 * callbacks, and index is forwarded to the layouts unchanged.
 */
package app.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.asset.grid.AssetGridSection
import app.cards.landscapeCardWidth
import app.cards.portraitCardWidth
import app.catalog.ModuleViewState
import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.flow.StateFlow

object ContainerSection {
    @Composable
    fun ProgressIcon() {
        // Fixed 36 by 26 dp image with a rounded 8dp background; padding comes after the
        // background in the chain, so the drawable sits 5dp inside the tinted area.
        Image(
            painter = painterResource(id = 2131231405),
            contentDescription = null,
            modifier = Modifier
                .width(36.dp)
                .height(26.dp)
                .background(Color(0x33FFFFFF), RoundedCornerShape(8.dp))
                .padding(5.dp)
        )
    }

    /**
     * Shows one module row from its view state flow: it returns early for an empty, finished
     * continue-watching row and hides the row while the state reports an error.
     */
    @Composable
    fun ContinueWatchingSection(
        viewStateFlow: StateFlow<ModuleViewState>,
        onClick: (String) -> Unit,
        onLoadMore: (String) -> Unit,
        onViewAll: (String) -> Unit,
        onRetry: () -> Unit,
        index: Int,
    ) {
        // Delegated collection recomposes this section on every ModuleViewState the flow emits.
        val viewState by viewStateFlow.collectAsState()

        // Don't render an empty continue watching row once loading has finished
        if (viewState.template.itemType is Container.ItemType.ContinueWatching &&
            viewState.items.isEmpty() &&
            !viewState.isLoading) {
            return
        }

        // Loading always keeps the row visible; when isError turns true the row animates out and
        // leaves composition, and it animates back in once the error clears.
        AnimatedVisibility(
            visible = !viewState.isError
        ) {
            // rememberUpdatedState gives the child a State that always holds the latest viewState,
            // so long-lived lambdas inside it read current data.
            ContainerAnimatedContent(
                state = rememberUpdatedState(viewState),
                onLiveClick = { onClick(it.id) },
                onVodClick = { onClick(it.id) },
                onLoadMore = { onLoadMore(viewState.container.id) },
                index = index,
                onViewAllClick = { onViewAll(it.id) }
            )
        }
    }

    /**
     * Chooses a layout from the template: Hero as a one-column grid, Carousel through
     * headerContent with computed widths, Grid inside BoxWithConstraints. headerContent must
     * accept the arguments its branch passes, which are none beyond the composer for Hero and Grid
     * and seven values for Carousel.
     */
    @Composable
    internal fun ContainerByTemplate(
        items: List<ContainerItem>,
        isLoading: Boolean,
        headerContent: ComposableLambda,
        template: ContainerWidthCalculator,
        onClick: (contentId: String) -> Unit,
        onViewAll: () -> Unit,
        index: Int,
    ) {
        val containerTemplate = template.containerType
        when(containerTemplate){
            is Container.Template.Hero -> {
                // remember keyed on onClick keeps one wrapper until a new onClick arrives, so the
                // grid is not handed a fresh lambda on each recomposition.
                val onItemClick = remember(onClick) { { contentId: String -> onClick(contentId) } }
                AssetGridSection.AssetGrid(
                    items = items,
                    withPlaceholder = isLoading,
                    onBack = { headerContent.invoke(currentComposer, 0) },
                    columns = 1, aspectRatio = template.templateAspectRatio(),
                    onClick = { onItemClick(it.id) },
                    showRank = false, playStart = index)
            }
            is Container.Template.Carousel -> {
                // For empty states that are not loading, use a minimal width
                val cardWidth = if (items.isEmpty() && !isLoading) 0.1f else template.templateAspectRatio()

                // Follows the same empty-and-finished rule as cardWidth and collapses to 0dp;
                // otherwise the width depends on the carousel item type.
                val itemWidth: Dp = if (items.isEmpty() && !isLoading) {
                    0.dp
                } else {
                    when (containerTemplate) {
                        is Container.Template.Carousel -> when (containerTemplate.itemType) {
                            Container.ItemType.Category -> landscapeCardWidth()
                            Container.ItemType.ContinueWatching -> {
                                // Only screens from 1240dp up to (but not including) 1440dp get the wide card
                                val screenWidthDp = LocalConfiguration.current.screenWidthDp
                                // Worked cases: 1300dp fails every clause and gets 246dp, while
                                // 1000dp matches the third clause and 1440dp the last, and both of
                                // those get 123dp.
                                if (screenWidthDp >= 0 && screenWidthDp < 600 ||
                                    600 <= screenWidthDp && screenWidthDp < 905 ||
                                    905 <= screenWidthDp && screenWidthDp < 1240 ||
                                    1240 > screenWidthDp ||
                                    screenWidthDp >= 1440
                                ) 123.dp else 246.dp
                            }
                            Container.ItemType.Portrait -> portraitCardWidth()
                            Container.ItemType.Wide -> landscapeCardWidth()
                            Container.ItemType.MovieRecommendations -> portraitCardWidth()
                            Container.ItemType.ShowRecommendations -> landscapeCardWidth()
                        }
                        is Container.Template.Grid, is Container.Template.Hero -> Dp.Infinity
                    }
                }

                val onItemClick = remember(onClick) { { contentId: String -> onClick(contentId) } }
                val isContinueWatching = containerTemplate.itemType is Container.ItemType.ContinueWatching

                // Carousel rows are drawn entirely by headerContent, which takes the seven values
                // first and then the current composer and a changed mask of 0.
                headerContent.invoke(
                    items,
                    isLoading,
                    cardWidth,
                    itemWidth,
                    onItemClick,
                    isContinueWatching,
                    index,
                    currentComposer,
                    0
                )
            }
            is Container.Template.Grid -> {
                // BoxWithConstraints makes the available width measurable for
                // ContainerBoxWithConstraints, which receives the template as its widthCalculator.
                BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                    ContainerBoxWithConstraints(
                        widthCalculator = template,
                        isLoading = isLoading,
                        items = items,
                        header = { headerContent.invoke(currentComposer, 0) },
                        onClick = { onClick(it.id) },
                        index = index
                    )
                }
            }

        }
    }

    /**
     * GridContainer
     *
     * Renders content for a grid container.
     * @param contentPadding Padding applied to the grid content.
     * @param viewStateFlow The view state flow.
     * @param onNextPage Callback to load more items.
     * @param onClick Callback when an item is clicked.
     * @param index Index forwarded to the grid.
     */
    @Composable
    fun GridContainer(
        contentPadding: PaddingValues,
        viewStateFlow: StateFlow<ModuleViewState>,
        onNextPage: (Container, Int) -> Unit,
        onClick: (String) -> Unit,
        index: Int,
    ) {

        val viewState = viewStateFlow.collectAsState()
        // Loading always shows the grid with placeholders, even if isError is set; otherwise the
        // grid needs items and no error, and composes nothing when empty or failed.
        if((!viewState.value.isError && viewState.value.items.isNotEmpty()) || viewState.value.isLoading) {
            val title = viewState.value.container.title
            val isLoading = viewState.value.isLoading
            val items = viewState.value.items
            // Callers must pass a grid container here; any other template type makes this cast
            // throw ClassCastException.
            val gridTemplateData = viewState.value.container.template as Container.Template.Grid
            val onItemClick = remember(viewState, onClick) { { contentId: String -> onClick(contentId) } }
            // The lambda reads viewState.value when it runs rather than when it was built, so with
            // 20 items loaded it calls onNextPage(container, 20) using the current container.
            val onLoadNextPage = remember(viewState, onNextPage) {
                { onNextPage(viewState.value.container, viewState.value.items.size) }
            }
            AssetGridSection.ContainerGrid(
                title = title,
                withPlaceholder = isLoading,
                items = items,
                template = gridTemplateData,
                padding = contentPadding,
                onClick = { onItemClick(it.id) },
                playStart = items.size,
                loadNextPage = onLoadNextPage,
                playNext = index
            )
        }
    }
}
