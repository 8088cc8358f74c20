package app.ui.theme

/** Fixed colours of the sheets (packed, as compiled code passes them). */
object Palette {
    /** A sheet's text: white. */
    val sheetText: Long = lowered.Packed.value(androidx.compose.ui.graphics.Color.White)

    /** A sheet's button: the app's default accent. */
    val buttonColor: Long = lowered.Packed.value(theme.DefaultAccent)
}
