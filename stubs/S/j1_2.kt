// Stands in for R8's "S.j1_2" (material3 TypographyKt): a is LocalTypography.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package S

import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

object j1_2 {
    @JvmField val a: ProvidableCompositionLocal<Typography> = androidx.compose.material3.LocalTypography
}
