// Stands in for R8's "U0.y_2" (Compose ui-text FontWeight): the type, its constructor, and the companion weights that callers name.
package U0

import androidx.compose.ui.text.font.FontWeight

val FontWeight.Companion.b: FontWeight get() = FontWeight.Normal
val FontWeight.Companion.d: FontWeight get() = FontWeight.SemiBold
val FontWeight.Companion.h: FontWeight get() = FontWeight.Normal
val FontWeight.Companion.k: FontWeight get() = FontWeight.Bold

/** The weight's number, 1 to 1000. */
val FontWeight.a: Int get() = weight
