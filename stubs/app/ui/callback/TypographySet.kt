// Stands in for Compose material's Typography (the value of LocalTypography) and its title style (h6, the old "title"), under the invented names "app.ui.callback.TypographySet" and "titleStyle".
package app.ui.callback

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

typealias TypographySet = Typography

val Typography.titleStyle: TextStyle get() = h6
