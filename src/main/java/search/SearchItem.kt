package search

/** An item of a search answer; the answer's items are shown in ascending sort key order. */
data class SearchItem(@JvmField val id: String, @JvmField val sortKey: Int)
