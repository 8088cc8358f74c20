package app.theme

enum class ColorTheme { DARK, LIGHT }

/** The theme the configuration picks and its colour tokens (name to ARGB). */
data class ColorThemeState(val colorTheme: ColorTheme = ColorTheme.DARK, val themeTokens: Map<String, Int> = emptyMap())
