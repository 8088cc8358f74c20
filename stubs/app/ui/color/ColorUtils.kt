// Stands in for Compose ui-graphics' Color.copy(alpha) on a packed colour (giving a Color), under the invented name "app.ui.color.ColorUtils".
package app.ui.color

import androidx.compose.ui.graphics.Color

object ColorUtils {
    /** [color] with its alpha set to [alpha]. */
    fun withAlpha(alpha: Float, color: Long): Color = Color(color.toULong()).copy(alpha = alpha)
}
