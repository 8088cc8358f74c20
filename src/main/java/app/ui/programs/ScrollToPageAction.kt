package app.ui.programs

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/**
 * Scrolls to the specified [page] in the pager.
 *
 * This is a suspending function that animates the pager to the target page.
 *
 * @param pagerState The [PagerState] to control.
 * @param page The index of the page to scroll to (0-indexed).
 */
@OptIn(ExperimentalPagerApi::class)
private suspend fun ScrollToPageAction(pagerState: PagerState, page: Int) {
    // Suspends until the animation ends; cancelling the calling coroutine stops the scroll.
    pagerState.animateScrollToPage(page)
}
