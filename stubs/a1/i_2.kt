// Stands in for R8's "a1.i_2" (Compose ui-text TextAlign): the type, and its box from the int value (1 Left .. 6 End).
package a1

import androidx.compose.ui.text.style.TextAlign

typealias i_2 = TextAlign

fun i_2(value: Int): TextAlign = TextAlign.values().firstOrNull { it.hashCode() == value } ?: TextAlign.Unspecified
