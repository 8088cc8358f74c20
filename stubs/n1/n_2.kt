// Stands in for R8's "n1.n_2" (Compose ui-graphics Brush.Companion): i is verticalGradient(colors, startY, endY, tileMode) with its default mask.
package n1

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object n_2 {
    /** A vertical gradient of [colors]; bits 1 and 2 of [defaults] leave startY and endY as the library's defaults (top, bottom). */
    fun i(colors: List<Color>, startY: Float, endY: Float, defaults: Int): Brush =
        Brush.verticalGradient(
            colors,
            if (defaults and 0x2 != 0) 0f else startY,
            if (defaults and 0x4 != 0) Float.POSITIVE_INFINITY else endY,
        )
}
