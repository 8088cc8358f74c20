package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app1001.common.domain.model.Image

/** The image [model] (an [Image] of the catalogue, or anything coil loads), fitted into [modifier]'s bounds. */
@Composable
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier) {
    coil.compose.AsyncImage(
        model = if (model is Image) model.url else model,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.Crop
    )
}
