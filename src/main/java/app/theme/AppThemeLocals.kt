package app.theme

/** The composition locals of the app's theme. */
object AppThemeLocals {
    /** The app's colours. */
    val colors = theme.LocalAppColors

    val appColors = theme.LocalAppColors

    /** The app's colours, as the compiled screens name them. */
    val palette = theme.LocalAppColors

    val localAppColors = theme.LocalAppColors
}
