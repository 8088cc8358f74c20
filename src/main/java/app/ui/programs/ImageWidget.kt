package app.ui.programs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.image.NetworkImage
import app1001.common.domain.model.Image
import images.findByType

/** An image loaded from [urls], the address of one image (see [NetworkImage]). */
@Composable
fun ImageWidget(urls: String, contentDescription: String?, modifier: Modifier = Modifier) {
    NetworkImage(url = urls, contentDescription = contentDescription, modifier = modifier)
}

/** A channel's logo from its image address [url]. */
@Composable
fun ChannelLogo(url: String, contentDescription: String?, modifier: Modifier = Modifier) {
    ImageWidget(urls = url, contentDescription = contentDescription, modifier = modifier)
}

/** The address of the image of [type] in the list (see [findByType]). */
fun List<Image>.getUrl(type: Image.Type): String = findByType(type).url
