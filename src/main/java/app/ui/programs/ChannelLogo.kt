/*
 * Draws one channel's logo inside an ImageWidget sized by Dimens.ChannelLogoSize.
 */
package app.ui.programs

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Image

/**
 * Displays the logo image of the given [channel].
 */
@Composable
private fun ChannelLogo(channel: Channel) {
    // Passes only the channel's Logo-type image URLs, and the null description marks the image as
    // decorative.
    ImageWidget(
        urls = channel.images.getUrl(Image.Type.Logo),
        contentDescription = null,
        modifier = Modifier.size(Dimens.ChannelLogoSize),
    )
}
