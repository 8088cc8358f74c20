// Stands in for Compose ui-text's TextStyle constructor in its compiled form (colour and size packed), under the invented name "app.text.TextAppearance".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/** TextStyle(color, fontSize), the rest at their defaults. */
@Suppress("FunctionName")
fun TextAppearance(color: Long, fontSize: Long): TextStyle = TextStyle(color = Color(color.toULong()), fontSize = TextUnit(fontSize))
