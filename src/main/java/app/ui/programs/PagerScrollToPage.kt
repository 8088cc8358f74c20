/*
 * A suspend lambda written as a class: when launched in a scope, it animates the given pager to
 * the stored page.
 */
package app.ui.programs

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PagerScrollToPage(
    private val pagerState: PagerState,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(page)
    }
}
