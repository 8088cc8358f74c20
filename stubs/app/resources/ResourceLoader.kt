// Stands in for Compose ui's painterResource in its compiled form, under the invented name "app.resources.ResourceLoader".
package app.resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object ResourceLoader {
    /** painterResource(id), the composer and its changed flags. */
    fun painter(id: Int, composer: Composer, changed: Int): Painter =
        lowered.Lowered.call("androidx.compose.ui.res.PainterResources_androidKt", "painterResource", id, composer, changed) as Painter
}
