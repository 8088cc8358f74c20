// Stands in for R8's "U0.J_2" (Compose ui-text TypefaceRequest): a family, b weight, c style, d synthesis, e the loader's cache key.
package U0

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

class J_2(
    @JvmField val a: FontFamily?,
    @JvmField val b: FontWeight,
    val c: FontStyle,
    val d: FontSynthesis,
    @JvmField val e: Any?,
)
