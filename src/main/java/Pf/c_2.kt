package Pf

import androidx.compose.runtime.ProvidableCompositionLocal
import theme.AppColors
import theme.LocalAppColors

/** The theme's composition locals: [a] the app's colours. */
object c_2 {
    @JvmField
    val a: ProvidableCompositionLocal<AppColors> = LocalAppColors
}
