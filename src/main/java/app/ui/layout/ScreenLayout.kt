package app.ui.layout

/** How wide a screen lays its lists out: one narrow column, or a wide one. */
enum class ScreenLayout { COMPACT, WIDE }

/** The widest that a wide screen's content grows. */
fun wideScreenContentWidth(): androidx.compose.ui.unit.Dp = app.ui.adaptive.AdaptiveWidth.maxWidth()

/** This modifier, no wider than [maxWidth]: a wide screen's content stays readable. */
fun androidx.compose.ui.Modifier.wideScreenLayout(maxWidth: androidx.compose.ui.unit.Dp): androidx.compose.ui.Modifier =
    app.ui.adaptive.AdaptiveWidth.constrain(this, maxWidth)
