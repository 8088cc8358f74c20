package app.media

import paging.PagedResult

internal class LoadPagedAssets(private val container: MainThreadTask, private val query: String, private val offset: Int, private val limit: Int)
{
    suspend operator fun invoke(): Result<PagedResult<Any?>>
    {
        // A failed fetch passes through unchanged. With limit 20, a page of 20 items reports more
        // and 7 items does not.
        return container.fetchPage(query).mapCatching { allAssets ->
            // An empty page after the first ends paging; otherwise only a full page may have more after it.
            val hasMore = if (allAssets.isEmpty() && offset > 0) false else allAssets.size >= limit
            PagedResult(allAssets, offset, hasMore)
        }
    }
}
