package app.asset.grid

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Image
import app.ui.image.AppImage
import theme.LocalAppColors
import ui.LoadMoreEffect

/** The header cell of an asset grid: the gap above the first row. */
@Composable
fun GridHeader() {
    Spacer(Modifier.height(0.dp))
}

/** A card's skeleton while the grid's assets load. */
@Composable
fun EmptyAssetCard(modifier: Modifier) {
    Box(modifier.background(LocalAppColors.current.fillColor, RoundedCornerShape(8.dp)).testTag("empty_asset_card"))
}

/** A grid cell's skeleton while the grid's assets load. */
@Composable
fun EmptyAssetCards(modifier: Modifier) {
    EmptyAssetCard(modifier.aspectRatio(0.6666667f))
}

/**
 * An asset's card: its picture of [imageType] (or its first) under its title; a
 * tap hands the asset to [onClick]. With [showRank], the card shows its place in the list,
 * counted from [playStart].
 */
@Composable
fun AssetCard(
    modifier: Modifier,
    asset: Asset,
    imageType: Image.Type,
    onClick: (Asset) -> Unit,
    showRank: Boolean,
    playStart: Int,
    testTag: String,
) {
    val colors = LocalAppColors.current
    val image = asset.images.firstOrNull { it.type == imageType } ?: asset.images.firstOrNull()
    Box(
        modifier
            .clip(RoundedCornerShape(8.dp))
            .background(colors.fillColor)
            .clickable { onClick(asset) }
            .testTag(testTag),
    ) {
        if (image != null) AppImage(image, null, Modifier.matchParentSize())
        Text(
            asset.title,
            color = colors.onBackground,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.align(Alignment.BottomStart).padding(8.dp),
        )
        if (showRank) {
            val rank = testTag.substringAfterLast('_').toIntOrNull()
            if (rank != null) Text((playStart + rank + 1).toString(), color = colors.accent, modifier = Modifier.align(Alignment.TopStart).padding(8.dp))
        }
    }
}

/** The cells of a container's lazy grid: the header, then one card per asset (skeletons while it loads). */
fun LazyGridScope.ContainerGridItems(
    title: String,
    withPlaceholder: Boolean,
    items: List<Asset>,
    aspectRatio: Float,
    onClick: (Asset) -> Unit,
    showRank: Boolean,
    playStart: Int,
) = AssetGridContent(withPlaceholder, items, Modifier.fillMaxWidth().aspectRatio(aspectRatio), aspectRatio, onClick, showRank, playStart)
    .invoke(this)

/** Rows of assets that page: a horizontal list of cards that asks for the next page at its end. */
object AdComponents {
    @Composable
    fun PagedAssets(items: List<Asset>, enabled: Boolean, showLabel: Boolean, onClick: (Asset) -> Unit, loadNextPage: () -> Unit, aspectRatio: Int) {
        val listState = rememberLazyListState()
        LazyRow(state = listState) {
            items(items.size) { index ->
                val asset = items[index]
                AssetCard(
                    Modifier.width(if (aspectRatio > 1) 182.dp else 112.dp).aspectRatio(if (aspectRatio > 1) 1.7843137f else 0.6666667f).padding(4.dp),
                    asset, if (aspectRatio > 1) Image.Type.Backdrop else Image.Type.Poster, { if (enabled) onClick(it) }, showLabel, 0,
                    "asset_card_${asset.containerId}_$index",
                )
            }
        }
        LoadMoreEffect(listState, 0, loadNextPage)
    }
}
