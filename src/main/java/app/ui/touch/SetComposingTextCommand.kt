package app.ui.touch

/** The string helpers the app's toString methods share (app.result's Success closes its text with one). */
object SetComposingTextCommand {
    /** Appends [value] and then [close] to [builder] and gives the whole text. */
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, close: Char): String = builder.append(value).append(close).toString()
}
