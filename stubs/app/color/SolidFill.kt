// Stands in for Compose ui-graphics' SolidColor (a brush of one packed colour), under the invented name "app.color.SolidFill".
package app.color

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

@Suppress("FunctionName")
fun SolidFill(color: Long): SolidColor = SolidColor(Color(color.toULong()))
