package appearance

import androidx.compose.runtime.Composer
import runtime.readLocal
import theme.AppColors
import theme.LocalAppColors

/** The app's theme as code holding a composer reads it. */
object ThemeAccess {
    /** The app's colours in [composer]'s composition (what [theme.appColors] gives a composable). */
    @JvmStatic
    fun appColors(composer: Composer): AppColors = composer.readLocal(LocalAppColors)
}
