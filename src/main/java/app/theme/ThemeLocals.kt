package app.theme

/** The theme's composition locals under the name the compiled screens give them. */
typealias ThemeLocals = AppThemeLocals
