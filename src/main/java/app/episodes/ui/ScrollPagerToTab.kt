/*
 * Maps a tab type to its pager page by its position in tabTypes, then suspends while the pager
 * animates there.
 */
package app.episodes.ui

import app1001.common.domain.model.ContentDetailsTabType
import com.google.accompanist.pager.PagerState

class ScrollPagerToTab(
    private val pagerState: PagerState,
    private val tabTypes: List<ContentDetailsTabType>,
    private val contentDetailsTabType: ContentDetailsTabType
) {
    suspend operator fun invoke() {
        // Scrolls to the page that shows the given tab
        val indexOfTab = tabTypes.indexOf(contentDetailsTabType)
        pagerState.animateScrollToPage(indexOfTab)
    }
}
