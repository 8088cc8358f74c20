// Stands in for R8's "o2.c_2" (Compose ui-text's Android font utilities): y gives the Android typeface style of a font style and weight, bold from weight 600; merged under the same name, n is Modifier.clip(shape) and f packs an IntSize (width, height).
package o2

import android.graphics.Typeface
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

object c_2 {
    @JvmStatic fun n(modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier =
        modifier.clip(shape)

    @JvmStatic fun f(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)

    @JvmStatic fun y(style: Int, weight: FontWeight): Int {
        val bold = weight >= FontWeight.W600
        val italic = FontStyle(style) == FontStyle.Italic
        return when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
    }
}
