package app.ui.date

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.programs.ChannelGridContent
import app1001.common.domain.model.Channel

/** The channels as a grid of logos; the one at [selectedIndex] is highlighted, a tap selects one. */
@Composable
fun ChannelList(modifier: Modifier, channels: List<Channel>, selectedIndex: Int, onSelect: (Int) -> Unit) {
    LazyVerticalGrid(columns = GridCells.Adaptive(96.dp), modifier = modifier) {
        ChannelGridContent(channels = channels, selectedIndex = selectedIndex, onSelect = onSelect)
    }
}
