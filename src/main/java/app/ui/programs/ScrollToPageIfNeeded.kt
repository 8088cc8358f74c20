/*
 * Resets the pager to its first page without animation unless the search flag is set.
 */
package app.ui.programs

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState

private suspend fun ScrollToPageIfNeeded(
    pagerState: PagerState,
    searchFlag: MutableState<Boolean>,
) {
    if (!searchFlag.value) {
        pagerState.scrollToPage(0)
    }
}
