/*
 * Draws one channel as a clickable square logo cell whose background shows whether it is the
 * selected one; a click reports the cell's own index.
 */
package app.ui.programs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.programs.ChannelLogo
import app.main.ImageSelector
import theme.AppColors
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Image

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun ChannelImageItem(
    channels: List<Channel>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    index: Int
) {
    // Indexing throws if index is outside channels; ChannelGridContent only passes indices below
    // channels.size.
    val channel = channels[index]
    val bg = if (selectedIndex == index) {
        AppColors.current.primary
    } else {
        AppColors.current.surface
    }
    val itemModifier = Modifier
        .background(bg)
        .clickable { onSelect(index) }

    Box(modifier = itemModifier) {
        // ImageSelector picks the logo URL from the channel's images using the BackdropClean type,
        // and aspectRatio(1f) keeps the cell square.
        ChannelLogo(
            url = ImageSelector.select(channel.images, Image.Type.BackdropClean),
            contentDescription = null,
            modifier = Modifier.aspectRatio(1f).padding(12.dp)
        )
    }
}
