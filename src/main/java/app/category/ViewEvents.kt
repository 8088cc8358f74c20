package app.category

/** A category screen came into view: load the category [payload] (its id). */
data class ViewEventStart(val payload: String)

/** A category screen shows [payload] items: load the page that follows them. */
data class ViewEventCount(val payload: Int)
