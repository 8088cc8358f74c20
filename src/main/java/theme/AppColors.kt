package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * The app's colour set. Its twelve colours are the keys of a configuration theme; the other members
 * name them by role. Properties give a [Color]; the function of the same name gives the packed
 * value that compiled Compose code passes around.
 */
class AppColors(
    val accent: Color = DefaultAccent,
    val background: Color = DefaultBackground,
    val colorOnAccent: Color = DefaultColorOnAccent,
    val colorOnBackground: Color = DefaultColorOnBackground,
    val alternativeBackground: Color = DefaultAlternativeBackground,
    val overlay: Color = DefaultOverlay,
    val error: Color = DefaultError,
    val dialogBackground: Color = DefaultDialogBackground,
    val dialogBackgroundVariant: Color = DefaultDialogBackgroundVariant,
    val errorVariant: Color = DefaultErrorVariant,
    val customColor1: Color = DefaultCustomColor1,
    val customColor2: Color = DefaultCustomColor2,
) {
    val primary: Color get() = accent
    val onAccent: Color get() = colorOnAccent
    val onBackground: Color get() = colorOnBackground
    val surface: Color get() = alternativeBackground
    val onSurface: Color get() = colorOnBackground
    val text: Color get() = colorOnBackground
    val textPrimary: Color get() = colorOnBackground
    val primaryText: Color get() = colorOnBackground
    val textSecondary: Color get() = customColor1
    val muted: Color get() = customColor1
    val placeholder: Color get() = customColor2
    val placeholderColor: Color get() = customColor2
    /** The colour laid over images to darken them. */
    val overlayColor: Color get() = overlay
    /** The colour of a loading skeleton. */
    fun skeletonColor(): Color = placeholderColor
    val border: Color get() = customColor2
    val progressTrack: Color get() = customColor2
    val iconColor: Color get() = colorOnBackground
    val iconTint: Color get() = colorOnBackground
    val accentTint: Color get() = accent
    val link: Color get() = accent
    val selected: Color get() = accent
    val dialogColor: Color get() = dialogBackground
    val fillColor: Color get() = dialogBackgroundVariant
    val searchBackground: Color get() = dialogBackgroundVariant
    val tabBackground: Color get() = background
    val tabContent: Color get() = colorOnBackground

    fun accent(): Long = accent.packed()
    /** The colour of text on the background, packed (as compiled screens name it). */
    fun f(): Long = onBackground.packed()
    /** The colour of a selected tab (as compiled screens name it). */
    fun c(): Color = accent
    /** The colour of a tab that is not selected (as compiled screens name it). */
    fun e(): Color = alternativeBackground
    fun primary(): Long = primary.packed()
    fun onAccent(): Long = onAccent.packed()
    fun onBackground(): Long = onBackground.packed()
    fun background(): Long = background.packed()
    fun surface(): Long = surface.packed()
    fun onSurface(): Long = onSurface.packed()
    fun error(): Long = error.packed()
    fun text(): Long = text.packed()
    fun textColor(): Long = text.packed()
    /** The colour of content (text, icons) on the background, packed. */
    fun contentColor(): Long = onBackground.packed()
    fun surfaceColor(): Long = surface.packed()
    fun accentColor(): Long = accent.packed()
    fun textPrimary(): Long = textPrimary.packed()
    fun textSecondary(): Long = textSecondary.packed()
    fun muted(): Long = muted.packed()
    fun iconColor(): Long = iconColor.packed()
    fun iconTint(): Long = iconTint.packed()
    fun textTint(): Long = text.packed()
    fun buttonTextColor(): Long = onAccent.packed()
    fun progressColor(): Long = accent.packed()
    fun progressTrackColor(): Long = progressTrack.packed()

    /** This set with the colours that [theme] names (ARGB ints by key) put in place of its own. */
    fun withColors(theme: Map<String, Int>): AppColors = AppColors(
        accent = theme.color("accent", accent),
        background = theme.color("background", background),
        colorOnAccent = theme.color("colorOnAccent", colorOnAccent),
        colorOnBackground = theme.color("colorOnBackground", colorOnBackground),
        alternativeBackground = theme.color("alternativeBackground", alternativeBackground),
        overlay = theme.color("overlay", overlay),
        error = theme.color("error", error),
        dialogBackground = theme.color("dialogBackground", dialogBackground),
        dialogBackgroundVariant = theme.color("dialogBackgroundVariant", dialogBackgroundVariant),
        errorVariant = theme.color("errorVariant", errorVariant),
        customColor1 = theme.color("customColor1", customColor1),
        customColor2 = theme.color("customColor2", customColor2),
    )

    /** The colours as a configuration theme map: key to ARGB int. */
    fun toMap(): Map<String, Int> = mapOf(
        "accent" to accent.toArgb(), "background" to background.toArgb(), "colorOnAccent" to colorOnAccent.toArgb(),
        "colorOnBackground" to colorOnBackground.toArgb(), "alternativeBackground" to alternativeBackground.toArgb(),
        "overlay" to overlay.toArgb(), "error" to error.toArgb(), "dialogBackground" to dialogBackground.toArgb(),
        "dialogBackgroundVariant" to dialogBackgroundVariant.toArgb(), "errorVariant" to errorVariant.toArgb(),
        "customColor1" to customColor1.toArgb(), "customColor2" to customColor2.toArgb(),
    )

    companion object {
        /** The colours when nothing else is provided. */
        @JvmField
        val Default = AppColors()

        val background: Color get() = Default.background
        val searchBackground: Color get() = Default.searchBackground
        val iconColor: Color get() = Default.iconColor

        /** The default error colour, packed. */
        val errorColor: Long get() = Default.error()

        /** The default muted tone, packed. */
        val tone: Long get() = Default.muted()

        /** The colours that the nearest [AppTheme] provides. */
        val current: AppColors
            @Composable @ReadOnlyComposable get() = LocalAppColors.current

        private fun Map<String, Int>.color(key: String, fallback: Color): Color = get(key)?.let { Color(it) } ?: fallback

        private fun Color.packed(): Long = value.toLong()
    }
}
