package watchlistui

import androidx.compose.runtime.Composer
import lowered.composeIn
import watchlist.WatchlistItems
import watchlist.WatchlistSection

/**
 * The watchlist's items ([watchlist.WatchlistSection]) opened at [initialIndex]: a tap hands the
 * item to [onItemClick]; with no items, its browse button runs [onBrowse].
 */
fun WatchlistContent(
    items: WatchlistItems,
    onItemClick: (Any?) -> Any?,
    onBrowse: () -> Unit,
    initialIndex: Int,
    composer: Composer,
    changed: Int,
) = composeIn(composer, changed) {
    WatchlistSection(items, { item -> onItemClick(item) }, onBrowse, initialIndex)
}
