package app.selection

/** A key that a choice is kept under. */
data class SelectionKey(val id: String)

/** Asks for the choice kept under the key with [id]. */
data class SelectionQuery(val id: String)
