/*
 * Adds a header item and then asset cards to a lazy grid, taking all settings from the
 * constructor, and chooses Backdrop images when the aspect ratio exceeds 1 and Poster images
 * otherwise.
 */
package app.asset.grid

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Image

class AssetGridContent(
    private val withPlaceholder: Boolean,
    private val items: List<Asset>,
    private val modifier: Modifier,
    private val aspectRatio: Float,
    private val onClick: (Asset) -> Unit,
    private val showRank: Boolean,
    private val playStart: Int
) {
    operator fun invoke(container: LazyGridScope) {
        container.item {
            GridHeader()
        }
        // Placeholders appear only when they are wanted and the list is empty. In that case 18
        // EmptyAssetCards items stand in for real cards, and the list is never indexed.
        if (withPlaceholder && items.isEmpty()) {
            container.items(18) {
                EmptyAssetCards(modifier)
            }
        } else {
            container.items(items.size) { index ->
                val asset = items[index]
                Box(
                    modifier = modifier
                ) {
                    // The tag joins containerId and position. Two entries from the same container
                    // still get distinct tags, such as asset_card_c1_0 and asset_card_c1_1.
                    AssetCard(
                        modifier = modifier,
                        asset = asset,
                        imageType = if (aspectRatio > 1) Image.Type.Backdrop else Image.Type.Poster,
                        onClick = onClick,
                        showRank = showRank,
                        playStart = playStart,
                        testTag = "asset_card_${asset.containerId}_$index"
                    )
                }
            }
        }
    }
}
