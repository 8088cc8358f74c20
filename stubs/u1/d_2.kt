// Stands in for R8's "u1.d_2" (androidx.core's ColorUtils): c the contrast ratio of two colours.
package u1

import androidx.core.graphics.ColorUtils

object d_2 {
    @JvmStatic
    fun c(foreground: Int, background: Int): Double = ColorUtils.calculateContrast(foreground, background)
}
