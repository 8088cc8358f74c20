package app.ui.density

/** Sizes of the consent and subscription screens, in dp, and the shape of their cards. */
object ConsentDefaults {
    /** The height of the spacer below a grid item's text. */
    const val SpacerHeight: Float = 16f

    /** The shape of the subscription screen's switch card: corners rounded by 12 dp. */
    val CardShape: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(12f))
}
