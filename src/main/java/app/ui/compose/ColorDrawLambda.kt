package app.ui.compose

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import lowered.Packed

/**
 * Draw blocks of one packed [color]; [kind] selects the block. Kind 1 fills the area with the
 * colour, then draws the content over it.
 */
class ColorDrawLambda(private val color: Long, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val drawScope = scope as ContentDrawScope
        drawScope.drawRect(Packed.color(color))
        drawScope.drawContent()
        return Unit
    }
}
