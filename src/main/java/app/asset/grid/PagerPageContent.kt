package app.asset.grid

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

class PagerPageContent(
    private val pageContent: @Composable (Int) -> Unit,
    private val enabled: Boolean,
    private val offset: Int,
    private val pageCount: Int
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        var index = page
        // When looping, shift by the start offset and wrap into the page range.
        if (enabled) {
            index -= offset
            if (pageCount != 0) {
                // This wraps the same way as the indicator mapping, so content and dots agree. For
                // example, page 0 with offset 2 over 5 pages gives 3.
                index = index.mod(pageCount)
            }
        }
        pageContent(index)
    }
}
