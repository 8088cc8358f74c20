package app.theme

/** The app's colour set under the name the compiled screens give it. */
typealias AppColors = theme.AppColors
