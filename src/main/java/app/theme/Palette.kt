package app.theme

/** The app's colour set (the value of [AppThemeLocals.palette]) under the name the compiled screens give it. */
typealias Palette = theme.AppColors
