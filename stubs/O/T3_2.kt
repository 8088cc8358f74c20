// Stands in for R8's "O.T3_2" (androidx.compose.material TypographyKt): b is LocalTypography.
package O

import androidx.compose.material.LocalTypography
import androidx.compose.material.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

object T3_2 {
    @JvmField
    val b: ProvidableCompositionLocal<Typography> = LocalTypography
}
