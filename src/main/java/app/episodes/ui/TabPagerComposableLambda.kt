/*
 * Holds a pager state, a tab list and a modifier so that a composable call to TabPager can draw
 * PlayerUtils.ContentTabPager with them.
 */
package app.episodes.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.player.compose.PlayerUtils
import app1001.common.domain.model.ContentDetailsTabType
import com.google.accompanist.pager.PagerState

class TabPagerComposableLambda(
    private val pagerState: PagerState,
    private val tabs: List<ContentDetailsTabType>,
    private val modifier: Modifier
) {

    @Composable
    fun TabPager() {
        PlayerUtils.ContentTabPager(pagerState, tabs, modifier)
    }
}
