/*
 * Draws the channel's clean backdrop image in the bottom-end corner of an enclosing Box. The
 * caller passes its BoxScope because Modifier.align is only available inside that scope. The
 * padding comes after height, so it sits inside the 120dp box and leaves 104dp of image height.
 */
package ui.programdetail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Image
import app.main.ImageSelector
import app.ui.image.NetworkImage

internal class ChannelBackdrop(
    private val channel: Channel
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        val imageUrl = ImageSelector.select(channel.images, Image.Type.BackdropClean)

        NetworkImage(
            url = imageUrl,
            contentDescription = null,
            modifier = with(scope) { Modifier.height(120.dp).align(Alignment.BottomEnd) }
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        )
    }
}
