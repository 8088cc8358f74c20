package theme

import androidx.compose.ui.graphics.Color

// The app's colours when the configuration names none: the keys of a configuration theme map
// (accent, background, colorOnAccent, ...) replace them one by one.
val DefaultAccent = Color(0xFFE8B531)
val DefaultBackground = Color(0xFF101014)
val DefaultColorOnAccent = Color(0xFF101014)
val DefaultColorOnBackground = Color(0xFFFFFFFF)
val DefaultAlternativeBackground = Color(0xFF1D1D24)
val DefaultOverlay = Color(0x99000000)
val DefaultError = Color(0xFFE5484D)
val DefaultDialogBackground = Color(0xFF24242C)
val DefaultDialogBackgroundVariant = Color(0xFF30303A)
val DefaultErrorVariant = Color(0xFFFFB4B4)
val DefaultCustomColor1 = Color(0xFF9A9AA8)
val DefaultCustomColor2 = Color(0xFF3A3A46)
