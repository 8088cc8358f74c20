/*
 * Shows a catalogue image through the package's AsyncImage wrapper.
 */
package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app1001.common.domain.model.Image

/** The catalogue's [image], filling [modifier]'s bounds. */
@Composable
fun AppImage(image: Image, contentDescription: String?, modifier: Modifier = Modifier) {
    // The wrapper loads the Image's url and crops it to fill the bounds.
    AsyncImage(model = image, contentDescription = contentDescription, modifier = modifier)
}
