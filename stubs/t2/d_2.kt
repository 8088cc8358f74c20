// Stands in for R8's "t2.d_2" (foundation ImageKt): a is Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) in its compiled form.
package t2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import lowered.Lowered

object d_2 {
    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) with its flags and default mask. */
    @JvmStatic
    fun a(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) {
        Lowered.call("androidx.compose.foundation.ImageKt", "Image", painter, contentDescription, modifier, alignment, contentScale,
            alpha, colorFilter, composer, changed, defaults)
    }
}
