package paging

/** One page of a list: its items, the offset it starts at, and whether more can be loaded. */
data class PagedResult<T>(val items: List<T>, val offset: Int = 0, val hasMore: Boolean = false)
