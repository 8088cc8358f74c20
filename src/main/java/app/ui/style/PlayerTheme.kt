package app.ui.style

import androidx.compose.runtime.Composer
import theme.AppColors
import theme.LocalAppColors

/** The player's theme, as compiled code reads it. */
object PlayerTheme {
    /** The app's colours in [composer]'s composition. */
    fun colors(composer: Composer): AppColors = composer.consume(LocalAppColors)
}
