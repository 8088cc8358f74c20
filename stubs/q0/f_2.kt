// Stands in for R8's "q0.f_2" (Compose ui DrawScope's defaults bridge): B is drawRect(brush, topLeft, size, alpha, style) with its default mask.
package q0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

object f_2 {
    /** drawRect of [brush]; bits 1 to 5 of [defaults] leave topLeft, size, alpha, style and the blend mode as the library's defaults. */
    fun B(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, defaults: Int) {
        val offset = if (defaults and 0x2 != 0) Offset.Zero else Offset(Float.fromBits((topLeft shr 32).toInt()), Float.fromBits(topLeft.toInt()))
        val area = if (defaults and 0x4 != 0) Size(scope.size.width - offset.x, scope.size.height - offset.y) else Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))
        scope.drawRect(brush, offset, area, if (defaults and 0x8 != 0) 1f else alpha, if (defaults and 0x10 != 0) Fill else style ?: Fill)
    }
}
