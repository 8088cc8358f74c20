// Stands in for Compose's colour and blend-mode conversions to the platform's (toArgb, toPorterDuffMode), R8-renamed.
package tint

import android.graphics.PorterDuff
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object ColorUtils {
    fun argbOf(color: Color): Int = color.toArgb()

    /** Compose's blend mode number [mode] (5 is SrcIn) as the platform's Porter-Duff mode, SRC_OVER where it has none. */
    fun porterDuffModeOf(mode: Int): PorterDuff.Mode = when (mode) {
        in 0..11 -> PorterDuff.Mode.values()[mode]
        12 -> PorterDuff.Mode.ADD
        13, 24 -> PorterDuff.Mode.MULTIPLY
        14 -> PorterDuff.Mode.SCREEN
        15 -> PorterDuff.Mode.OVERLAY
        16 -> PorterDuff.Mode.DARKEN
        17 -> PorterDuff.Mode.LIGHTEN
        else -> PorterDuff.Mode.SRC_OVER
    }
}
