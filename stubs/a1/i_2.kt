// Stands in for R8's "a1.i_2" (Compose ui-text TextAlign's box): a TextAlign from its int value (1 Left .. 6 End).
package a1

import androidx.compose.ui.text.style.TextAlign

fun i_2(value: Int): TextAlign = TextAlign.values().firstOrNull { it.hashCode() == value } ?: TextAlign.Unspecified
