package app.home

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import app.asset.grid.AssetGridSection
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container
import kotlin.math.roundToInt

/**
 * Derives the column count from the available width and the tile width of the container's
 * item type, then shows the items in an asset grid ([AssetGridSection.AssetGrid]).
 *
 * Wide and Continue Watching tiles are 182 dp wide, all others 112 dp.
 */
@Composable
internal fun BoxWithConstraintsScope.ContainerBoxWithConstraints(
    widthCalculator: ContainerWidthCalculator,
    isLoading: Boolean,
    items: List<Asset>,
    header: @Composable () -> Unit,
    onClick: (Asset) -> Unit,
    index: Int,
) {
    val template = widthCalculator.containerType
    // Rounds to the nearest whole number, not down: 400 dp / 112 = 3.57 gives 4, and 400 dp / 182
    // = 2.2 gives 2. Widths under 56 dp (91 dp for wide tiles) give 0.
    val columns = (
        maxWidth.value / (
            if (template.itemType !is Container.ItemType.Wide &&
                template.itemType !is Container.ItemType.ContinueWatching
            ) 112 else 182
        )
    ).roundToInt()
    val aspectRatio = widthCalculator.templateAspectRatio()
    AssetGridSection.AssetGrid(isLoading, items, header, columns, aspectRatio, onClick, false, index)
}
