// Stands in for Compose material's Icon (a painter or an image vector) in its compiled form (tint packed), under the name "app.ui.callback.IconComposable".
package app.ui.callback

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object IconComposable {
    /** Icon(painter, contentDescription, modifier, tint), the composer, its changed flags and the default mask (8: the tint is the content colour). */
    fun draw(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        lowered.Lowered.call(
            "androidx.compose.material.IconKt", "Icon-ww6aTOc",
            painter, contentDescription, modifier, tint, composer, changed, defaults,
        )
    }

    /** Icon(painter, ...) under the other name its callers give it. */
    fun drawPainter(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        draw(painter, contentDescription, modifier, tint, composer, changed, defaults)

    /** Icon(imageVector, contentDescription, modifier, tint), the composer, its changed flags and the default mask. */
    fun drawVector(
        imageVector: androidx.compose.ui.graphics.vector.ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        lowered.Lowered.call(
            "androidx.compose.material.IconKt", "Icon-ww6aTOc",
            imageVector, contentDescription, modifier, tint, composer, changed, defaults,
        )
    }
}
