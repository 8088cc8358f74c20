/*
 * Lays out a fixed-column lazy grid spaced by GridDimens and filled with either placeholder cards
 * or asset cards. The start index only seeds the remembered scroll state, so it takes effect only
 * when the grid first enters composition.
 */
package common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.asset.grid.AssetCard
import app.asset.grid.EmptyAssetCard
import app.ui.dimens.GridDimens
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Image

/**
 * A lazy grid of [items] in [columns] columns, each card of [aspectRatio], opened at [initialIndex];
 * a tap hands the item to [onClick]. While [isLoading] and empty it shows skeleton cards; with
 * [showRank] each card shows its place in the list.
 */
@Composable
fun ContentGrid(
    items: List<Any>,
    columns: Int,
    aspectRatio: Float,
    onClick: (Any) -> Unit,
    initialIndex: Int,
    modifier: Modifier?,
    isLoading: Boolean,
    showRank: Boolean,
) {
    // This padding goes on both sides, and rowSpacing goes above and below the content, so the
    // first and last rows are inset too.
    val horizontalPadding = GridDimens.horizontalPadding()
    val rowSpacing = GridDimens.rowSpacing
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = (modifier ?: Modifier).fillMaxSize(),
        state = rememberLazyGridState(initialFirstVisibleItemIndex = initialIndex),
        contentPadding = PaddingValues(horizontalPadding, rowSpacing, horizontalPadding, rowSpacing),
        verticalArrangement = Arrangement.spacedBy(GridDimens.rowSpacingLarge()),
        horizontalArrangement = Arrangement.spacedBy(GridDimens.columnSpacing()),
    ) {
        // Skeletons replace only an empty list; once any item has arrived, the real cards show
        // even while isLoading is still true.
        if (isLoading && items.isEmpty()) {
            // This makes four rows of placeholders, so 3 columns give 12 cards, each sized like a
            // real card.
            items(columns * 4) { EmptyAssetCard(Modifier.fillMaxWidth().aspectRatio(aspectRatio)) }
        } else {
            // Items that are not Asset are dropped before indexing, so the index and test tag
            // count assets only. A ratio above 1, such as 16/9, picks the backdrop image; 1 or
            // below picks the poster.
            itemsIndexed(items.filterIsInstance<Asset>()) { index, asset ->
                AssetCard(
                    Modifier.fillMaxWidth().aspectRatio(aspectRatio),
                    asset,
                    if (aspectRatio > 1f) Image.Type.Backdrop else Image.Type.Poster,
                    { onClick(it) },
                    showRank,
                    0,
                    "content_grid_item_$index",
                )
            }
        }
    }
}
