package app.ui.density

/** Sizes of the consent and subscription screens, in dp. */
object ConsentDefaults {
    /** The height of the spacer below a grid item's text. */
    const val SpacerHeight: Float = 16f
}
