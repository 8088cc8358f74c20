// Stands in for Compose foundation's Image(painter, ...), R8-renamed.
package imaging

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object Images {
    @Composable
    fun DrawImage(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        contentScale: ContentScale = ContentScale.Fit,
        colorFilter: ColorFilter? = null,
    ) {
        // Unlike Image, this takes no alignment or alpha, so it always draws centered and fully
        // opaque.
        Image(painter, contentDescription, modifier, contentScale = contentScale, colorFilter = colorFilter)
    }
}
