package app.asset.grid

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.dimens.GridDimens
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Image

/**
 * A hero container: its [header], then its [items] one page each, [aspectRatio] wide to high, with
 * the pager's dots ([HeroPagerIndicator]) at the bottom. With more than one item the pager loops
 * ([PagerPageContent] maps a page to its item from the start page on); a tap on a page hands its
 * asset to [onClick]. While the first items load, a skeleton stands in.
 */
@Composable
fun HeroPager(
    items: List<Asset>,
    isLoading: Boolean,
    header: @Composable () -> Unit,
    aspectRatio: Float,
    onClick: (Asset) -> Unit,
    containerId: String,
) {
    val looping = items.size > 1
    // The start page is a multiple of the item count in the middle of the loop, so it shows the
    // first item and can be swiped either way.
    val startPage = if (looping) (Int.MAX_VALUE / 2).let { it - it % items.size } else 0
    val pagerState = rememberPagerState(startPage) { if (looping) Int.MAX_VALUE else items.size }
    val pageModifier = Modifier.fillMaxWidth().aspectRatio(aspectRatio).padding(horizontal = GridDimens.horizontalPadding())
    Column(Modifier.fillMaxWidth().testTag("hero_pager_$containerId")) {
        header()
        if (items.isEmpty()) {
            if (isLoading) EmptyAssetCard(pageModifier)
            return@Column
        }
        Box(Modifier.fillMaxWidth()) {
            HorizontalPager(pagerState) { page ->
                PagerPageContent({ index ->
                    AssetCard(pageModifier.padding(bottom = 4.dp), items[index], Image.Type.Backdrop, onClick, false, 0, "asset_card_${containerId}_$index")
                }, looping, startPage, items.size).invoke(this, page)
            }
            HeroPagerIndicator(items, looping).invoke(this, pagerState, startPage)
        }
    }
}
