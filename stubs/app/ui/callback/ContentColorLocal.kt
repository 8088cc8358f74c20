// Stands in for Compose material's LocalTypography, under the invented name "app.ui.callback.ContentColorLocal".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.callback

import androidx.compose.material.LocalTypography
import androidx.compose.material.Typography
import androidx.compose.runtime.CompositionLocal

object ContentColorLocal {
    @JvmField val local: CompositionLocal<Typography> = LocalTypography

    @JvmField val typography: CompositionLocal<Typography> = LocalTypography
}
