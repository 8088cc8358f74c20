package app.compose.state

/** Gives a packed value, read anew on each call. */
interface ValueSource {
    fun currentValue(): Long
}

/** Gives the packed position of a text field's selection handle: the start one, or the end one when [reversed]. */
interface TextFieldDelegate {
    fun valueFor(reversed: Boolean): Long
}
