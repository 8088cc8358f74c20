/*
 * Finds the selected entry's position with indexOf and hands it to LazyListState.scrollTo. A
 * failure in the cast or the scroll is caught here and not propagated.
 */
package app.ui.compose4

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState
import app.ui.scrollTo
import model.ChannelEntry
import runtime.MutableState2
import timber.log.Timber

/**
 * Scrolls [pagerState] to the position of the selected item and logs any failure.
 */
suspend fun CoroutineScope.scrollToIndex(
    pagerState: LazyListState,
    items: List<Any?>,
    selectedItem: MutableState2<*>,
) {
    try {
        // indexOf returns -1 when the selection is null or not in items, and that -1 is passed to
        // scrollTo unchanged.
        val index = items.indexOf(selectedItem.value as ChannelEntry?)
        LazyListState.scrollTo(pagerState, index)
    } catch (e: Throwable) {
        // Logging runs inside runCatching, so an error while logging is not thrown either.
        runCatching {
            Timber.tag("runCatchingWithLog")
            Timber.e(e, "Error: %s", e.message)
        }
    }
}
