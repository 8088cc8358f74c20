package app.bitmovin.config

/**
 * Which form of the Web UI is loaded.
 */
sealed interface UiVariant

/**
 * The Web UI for touch screens.
 */
data object DefaultUiVariant : UiVariant

/**
 * The Web UI driven by focus, for remote controls.
 */
data object FocusableUiVariant : UiVariant
