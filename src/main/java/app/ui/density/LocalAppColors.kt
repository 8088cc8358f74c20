package app.ui.density

/** The app's colour local, as the code in this package names it. */
val LocalAppColors = theme.LocalAppColors
