package app.util

import app.selection.SelectionKey
import app.selection.SelectionQuery

/** Matches selection keys against a query. */
object SelectionMatcher {
    /** Whether [key] is the one that [query] asks for. */
    fun matches(key: SelectionKey, query: SelectionQuery): Boolean = key.id == query.id
}
