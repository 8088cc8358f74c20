package app.ui.theme

/** Fixed colours of the sheets and the subscription screen (packed, as compiled code passes them). */
object Palette {
    /** A sheet's text: white. */
    val sheetText: Long = lowered.Packed.value(androidx.compose.ui.graphics.Color.White)

    /** A sheet's button: the app's default accent. */
    val buttonColor: Long = lowered.Packed.value(theme.DefaultAccent)

    /** The subscription card's background: the alternative background. */
    val Secondary: Long = lowered.Packed.value(theme.DefaultAlternativeBackground)

    /** The subscription card's border. */
    val Border: Long = lowered.Packed.value(theme.DefaultCustomColor2)

    /** The badge's icon and text: the accent. */
    val Highlight: Long = lowered.Packed.value(theme.DefaultAccent)

    /** The plan notice's text: the muted colour. */
    val Notice: Long = lowered.Packed.value(theme.DefaultCustomColor1)
}
