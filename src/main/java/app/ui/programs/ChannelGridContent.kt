/*
 * Adds one grid cell per channel to a lazy grid, each drawn by ChannelImageItem with the shared
 * selected index and select callback.
 */
package app.ui.programs

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app1001.common.domain.model.Channel

fun LazyGridScope.ChannelGridContent(
    channels: List<Channel>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit
) {
    items(
        count = channels.size,
        contentType = { null }
    ) { index ->
        ChannelImageItem(
            channels = channels,
            selectedIndex = selectedIndex,
            onSelect = onSelect,
            index = index
        )
    }
}
