// Stands in for R8's "E.i_2" (foundation's merged draw lambdas); kind 1 draws the text cursor's handle over the content.
package E

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate

/** Draws the content, then (kind 1) [image], the handle of [radius], turned 45 degrees and tinted by [colorFilter]. */
class i_2(
    private val radius: Float,
    private val image: ImageBitmap,
    private val colorFilter: ColorFilter,
    private val kind: Int,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        scope.translate(left = radius) {
            rotate(degrees = 45f, pivot = Offset.Zero) { drawImage(image, colorFilter = colorFilter) }
        }
    }
}
