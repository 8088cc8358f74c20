// Stands in for Compose ui-text's TextAlign (from its int value) under the name "style.TextAlignment".
package style

import androidx.compose.ui.text.style.TextAlign

/** The TextAlign whose value is [value] (1 Left .. 6 End). */
fun TextAlignment(value: Int): TextAlign = a1.i_2(value)
