package app.links

/** A link as it is shown: its text. */
data class LinkState(val text: String = "")
