// Stands in for Compose ui-text's TextAlign (made from its int value), under the invented name "app.text.align.TextAlignment".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text.align

import androidx.compose.ui.text.style.TextAlign

@Suppress("FunctionName")
fun TextAlignment(value: Int): TextAlign = TextAlign(value)
