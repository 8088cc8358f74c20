/*
 * Suspends while pagerState animates to the page fixed at construction, so it needs a coroutine.
 */
package app.episodes.ui

import com.google.accompanist.pager.PagerState

class ScrollPagerToPageTwo(
    private val pagerState: PagerState,
    private val page: Int
) {
    suspend operator fun invoke() {
        pagerState.animateScrollToPage(page)
    }
}
