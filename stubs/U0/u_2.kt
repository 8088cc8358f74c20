// Stands in for R8's "U0.u_2" (Compose ui-text FontStyle): a compares two font styles by value.
package U0

import androidx.compose.ui.text.font.FontStyle

object u_2 {
    @JvmStatic fun a(style: Int, other: Int): Boolean = FontStyle(style) == FontStyle(other)
}
