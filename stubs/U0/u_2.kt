// Stands in for Compose ui-text's FontStyle under its R8 name (a: equality of two packed styles).
package U0

import androidx.compose.ui.text.font.FontStyle

object u_2 {
    @JvmStatic fun a(style: Int, other: Int): Boolean = FontStyle(style) == FontStyle(other)
}
