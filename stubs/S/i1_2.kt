// Stands in for R8's "S.i1_2" (material3 Typography): k its bodySmall style.
package S

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

val Typography.k: TextStyle get() = bodySmall
