/*
 * Shows a full-screen channel list with a close button above it. Choosing a channel reports its
 * index and then closes, so both the button and a selection end in onClose.
 */
package app.ui.programs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.date.ChannelList
import app.ui.theme.AppSurface
import app1001.common.domain.model.Channel

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun ChannelTabsContent(
    channels: List<Channel>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    onClose: () -> Unit
) {
    AppSurface {
        Column(modifier = Modifier.fillMaxSize()) {
            // The header row has 30 dp padding and holds the close button at its right end.
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(30.dp)
                .align(Alignment.End)
            ) {
                IconButton(onClick = onClose, modifier = Modifier.align(Alignment.CenterEnd)) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
            // weight(1f) gives the list all the height left below the header row.
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                // Selecting a channel also closes the list
                val onSelectChannel = remember(onSelect, onClose) { { index: Int -> onSelect(index); onClose() } }
                ChannelList(modifier = Modifier.fillMaxSize(), channels = channels, selectedIndex = selectedIndex, onSelect = onSelectChannel)
            }
        }
    }
}
