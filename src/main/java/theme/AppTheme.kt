package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider

/** The app's theme: its colours ([LocalAppColors] and the Material ones) and its typography. */
object AppTheme {
    /** The colours when the configuration names none. */
    val colors: AppColors get() = AppColors.Default

    /** The typography the activity's root theme applies. */
    val typography: AppTypography get() = AppTypography.holder

    /** The theme around [content]; [colors] and [typography] fall back to the defaults. */
    @Composable
    fun Theme(colors: AppColors, typography: AppTypography, content: @Composable () -> Unit) {
        val materialColors = darkColors(
            primary = colors.accent,
            secondary = colors.accent,
            background = colors.background,
            surface = colors.surface,
            error = colors.error,
            onPrimary = colors.onAccent,
            onSecondary = colors.onAccent,
            onBackground = colors.onBackground,
            onSurface = colors.onSurface,
        )
        val colorScheme = darkColorScheme(
            primary = colors.accent,
            onPrimary = colors.onAccent,
            background = colors.background,
            onBackground = colors.onBackground,
            surface = colors.surface,
            onSurface = colors.onSurface,
            error = colors.error,
        )
        MaterialTheme(colors = materialColors, typography = typography.current.value) {
            androidx.compose.material3.MaterialTheme(colorScheme = colorScheme) {
                CompositionLocalProvider(LocalAppColors provides colors, content = content)
            }
        }
    }

    /** The theme in [colors] around [content], in the default typography. */
    @Composable
    operator fun invoke(colors: AppColors, content: @Composable () -> Unit) = Theme(colors, AppTypography.holder, content)

    /**
     * [Theme] in compiled form: the composer, its changed flags and the mask of the arguments left
     * to their default (bit 0 colors, bit 1 typography).
     */
    @Suppress("UNCHECKED_CAST")
    fun Content(colors: AppColors?, typography: AppTypography?, content: Any, composer: Composer, changed: Int, defaults: Int) {
        val themeColors = if (defaults and 1 != 0 || colors == null) this.colors else colors
        val themeTypography = if (defaults and 2 != 0 || typography == null) AppTypography.holder else typography
        val body = content as (Composer, Int) -> Unit
        val themed: @Composable () -> Unit = { Theme(themeColors, themeTypography) { body(androidx.compose.runtime.currentComposer, 0) } }
        (themed as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
