package app.ui.theme

/** Spacing of the main screen, in dp. */
object Dimens {
    const val spacingHorizontal: Float = 16f
    const val spacingVertical: Float = 8f
    const val paddingHorizontal: Float = 16f
    const val paddingVertical: Float = 12f
}
