// Stands in for Compose material Typography's title style (h6, the old "title") under the invented name "titleStyle".
package app.ui.callback

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

val Typography.titleStyle: TextStyle get() = h6
