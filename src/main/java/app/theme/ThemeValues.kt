package app.theme

/** Fixed values of the app's theme. */
object ThemeValues {
    /** The alpha level of a dimmed icon or text: half opacity. */
    @JvmField val level: Float = 0.5f
}
