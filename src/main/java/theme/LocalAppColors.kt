package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The [AppColors] that [AppTheme] provides to everything below it. */
val LocalAppColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { AppColors.Default }

/** The same local, as code that reads it by a holder's name sees it. */
val ProvidableCompositionLocal<AppColors>.local: ProvidableCompositionLocal<AppColors> get() = this

/** Holder of the theme's composition locals. */
object ColorLocals {
    @JvmField
    val localAppColors: ProvidableCompositionLocal<AppColors> = LocalAppColors
}
