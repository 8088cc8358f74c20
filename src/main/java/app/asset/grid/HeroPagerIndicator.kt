/*
 * Draws a HorizontalPagerIndicator with one dot per item, bottom-centred in the given box and
 * lifted 20dp off its bottom edge. Each pager page goes through a PagerIndexOrTrack built from the
 * items. When onNewEntries is true, the page is shifted back by actionDoneCount and wrapped into
 * the item range. Otherwise it passes through unchanged.
 */
package app.asset.grid

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPagerIndicator
import app1001.common.domain.model.Asset

class HeroPagerIndicator(
    private val items: List<Asset>,
    private val onNewEntries: Boolean
) {
    @Composable
    operator fun invoke(container: BoxScope, visibility: PagerState, actionDoneCount: Int) {
        val pageIndexMapping = PagerIndexOrTrack(
            max = actionDoneCount,
            totalPages = items,
            pageCount = onNewEntries
        )
        HorizontalPagerIndicator(
            pagerState = visibility,
            pageCount = items.size,
            modifier = with(container) { Modifier.align(Alignment.BottomCenter) }
                .padding(0.dp, 0.dp, 0.dp, 20.dp),
            pageIndexMapping = { pageIndexMapping(it) as Int }
        )
    }
}
